/*
 * Builds one of two Glide model loaders from a registry, depending on an integer kind fixed at
 * construction, and picks an androidx.credentials CredentialProvider for the app. selectProvider
 * tries the platform framework provider first on Android 14 and newer. Otherwise it falls back to
 * findProviderFromServices, which reflectively creates the classes named in this app's own service
 * metadata and gives up if more than one of them is available. The class also serves as a
 * consent-form load failure listener that logs the form's error message.
 */
package app.credentials.provider

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.os.Build
import android.util.Log
import androidx.credentials.CredentialProvider
import logging.Logger2
import app.collections.CollectionUtils
import app.core.WaterUtils
import com.google.android.ump.FormError as ConsentFormError
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener as ConsentFormLoadFailureListener
import text.StringHelper
import app.loader.LoaderFactory
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ModelLoader as Loader
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.bumptech.glide.load.model.UriLoader

class CredentialProviderFactory : LoaderFactory, ConsentFormLoadFailureListener {
    /**
     * Chooses the loader built by createLoader: 0 gives the asset-file-descriptor URI loader, and
     * any other value gives the MediaStore file loader.
     */
    @JvmField
    val kind: Int
    @JvmField
    val context: Context

    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.context = context
    }

    /**
     * Kind 3 falls into the MediaStore branch of createLoader.
     */
    constructor(context: Context) {
        kind = 3
        this.context = context
    }

    /**
     * The WaterUtils argument is not stored; only kind 4 and the context are kept.
     */
    constructor(context: Context, waterUtils: WaterUtils) {
        kind = 4
        this.context = context
    }

    override fun createLoader(configuration: LoaderRegistry): Loader<*, *> {
        return when (kind) {
            0 -> {
                val uploadWorker = configuration.build(
                    Integer::class.java,
                    AssetFileDescriptor::class.java
                )
                // Wraps the app's content resolver in Glide's asset-file-descriptor URI loader,
                // built against the same registry.
                UriLoader.AssetFileDescriptorFactory(context.contentResolver).build(configuration)
            }
            else -> MediaStoreFileLoader(context)
        }
    }

    companion object {
        /**
         * Selects a provider automatically
         */
        @JvmStatic
        fun selectProvider(creProviderFactory: CredentialProviderFactory): CredentialProvider? {
            var provider: CredentialProvider? = null

            // On API 34 and up the framework class is loaded reflectively, and any exception from
            // that escapes to the caller, unlike in findProviderFromServices, which skips classes
            // that fail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val frameworkProvider = Class.forName("androidx.credentials.CredentialProviderFrameworkImpl").getConstructor(Context::class.java).newInstance(creProviderFactory.context) as CredentialProvider
                if (frameworkProvider.isAvailableOnDevice()) {
                    provider = frameworkProvider
                }
                if (provider == null) {
                    provider = creProviderFactory.findProviderFromServices()
                }
                return provider
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                provider = creProviderFactory.findProviderFromServices()
            }
            return provider
        }

        @JvmStatic
        fun singletonList(s: String): ArrayList<String> {
            var computations: ArrayList<String> = ArrayList<String>()
            computations.add(s)
            return computations
        }

    }

    /**
     * Reads the metadata of every service declared in this app's package, collects each value
     * stored under the credential-provider key, and instantiates each named class with the
     * context.
     */
    fun findProviderFromServices(): CredentialProvider? {
        val info = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_META_DATA or PackageManager.GET_SERVICES
        )

        val list: MutableList<String> = ArrayList<String>()
        val services = info.services

        services?.forEach {
            it.metaData?.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")?.let { it1 -> list.add(it1) }
        }

        val finalList = CollectionUtils.toList(list)
        // With no declared provider class the method returns null without attempting any
        // reflection.
        if (finalList.isEmpty()) {
            return null
        }

        var selectedProvider: CredentialProvider? = null

        // Example: if two declared classes both report isAvailableOnDevice, the second reaches the
        // else branch, and because forEach is inline the return leaves the whole method with null.
        finalList.forEach {
            try {
                val provider = Class.forName(it)
                    .getConstructor(Context::class.java)
                    .newInstance(context) as CredentialProvider
                if (provider.isAvailableOnDevice()) {
                    if (selectedProvider == null) {
                        selectedProvider = provider
                    } else {
                        Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
                        return null
                    }
                }
            } catch (t: Throwable) {
                // providers that cannot be loaded are skipped
            }
        }
        return selectedProvider
    }

    /**
     * Appends the form error's message when one is given, then hands the same text to Logger2.log
     * and WaterUtils.logAndReset.
     */
    override fun onConsentFormLoadFailure(formError: ConsentFormError?) {
        var errorMessage = StringHelper.combine("", "")
        if (formError != null) {
            errorMessage = StringHelper.combine("", "") + formError.message
        }

        Logger2.getInstance()

        Logger2.log(errorMessage)
        WaterUtils.logAndReset(errorMessage)
    }
}
