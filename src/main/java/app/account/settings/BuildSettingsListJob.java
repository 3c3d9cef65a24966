/*
 * Fills the owning SettingsFragment's itemList with SettingsGroup sections, then hands that list
 * to the fragment's ContainerView, styles the container and builds the rows. It runs as a
 * coroutine body with no suspension points; CheckSyncJob starts it on the main dispatcher and
 * fills $darkThemeActive from AppPreferences.getShowGraphs(). Each section is a SettingsGroup with
 * a margin, a background colour and sometimes a RowViewFactory click listener, followed by its
 * items. Header sections hold a single TitleItem. The order of the add calls below is the order of
 * the list passed to setRows, and the container is only configured once every group has been
 * added.
 */
package app.account.settings;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.widget.setting.view.ContainerView;

import app.ads.AdsInitializer;
import app.billing.PurchaseManager;
import app.core.WaterUtils;
import app.helpers.AppHelpers;
import language.Languages;
import app.launch.DialogActionHandler;
import app.login.LoginHelper;
import app.settings.group.NormalItem;
import app.settings.group.RowViewFactory;
import app.settings.group.SettingsGroup;
import app.settings.group.TitleItem;
import app.util.AppUtils;
import app.water.WaterStore;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.auth.FirebaseAuth;

public final class BuildSettingsListJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Picks between the two icon resources of the row built from NormalItem 2131362769. The
     * constructor sets it once, and create copies it into each new instance.
     */
    public final boolean $darkThemeActive;
    /**
     * Fragment whose itemList, resources and container this job writes into. Every step after the
     * isAdded check needs it attached.
     */
    public final SettingsFragment owner;

    /**
     * The arity 2 passed to SuspendLambda matches Function2: a scope and a continuation.
     */
    public BuildSettingsListJob(SettingsFragment settingsFragment, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = settingsFragment;
        $darkThemeActive = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BuildSettingsListJob(owner, $darkThemeActive, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BuildSettingsListJob settingsListTask = (BuildSettingsListJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        settingsListTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Stopping here keeps the requireContext and getResources calls below from running on a
        // detached fragment. requireContext throws IllegalStateException in that case.
        if (!owner.isAdded()) {
            return kotlin.Unit.INSTANCE;
        }
        TextView textView = owner.getBinding().appVersion;
        // The version label is the app version name placed between two strings produced by
        // AppUtils.decodeString.
        textView.setText(AppUtils.decodeString("", "") + app.core.AppVersion.name(owner.requireContext()) + AppUtils.decodeString("", ""));
        AdsInitializer.setOnClick(textView, (kotlin.jvm.functions.Function1) new DialogActionHandler(9));
        SettingsFragment ethnicOriginSettings = owner;
        // The account section is added only when Google Play services report
        // ConnectionResult.SUCCESS (0). Without it, the ActionItem group becomes the first
        // section.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ethnicOriginSettings.requireContext(), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
            SyncAccountItem ethnicOriginItem = new SyncAccountItem(2131362738);
            // Both fields start empty and are overwritten below from LoginHelper.
            ethnicOriginItem.title = "";
            ethnicOriginItem.email = "";
            SyncAccountItem syncItem2 = ethnicOriginItem;
            syncItem2.status = LoginHelper.getSyncStatus();
            syncItem2.title = LoginHelper.getUserName();
            // The account text from this string resource is kept only when
            // LoginHelper.isLoggedIn() is false.
            String string = owner.requireContext().getString(2131886837);
            boolean signedIn = LoginHelper.isLoggedIn();
            String account = string;
            // When signed in, the email comes from the current FirebaseUser. A null auth instance
            // or a null user sets email to null rather than falling back to the resource string.
            if (signedIn) {
                FirebaseAuth auth = LoginHelper.getAuth();
                if (auth != null) {
                    com.google.firebase.auth.FirebaseUser user = auth.getCurrentUser();
                    if (user != null) {
                        String str = user.getEmail();
                        account = str;
                    } else {
                        account = null;
                    }
                } else {
                    account = null;
                }
            }
            syncItem2.email = account;
            syncItem2.status = LoginHelper.getSyncStatus();
            // A status value of 3 is shown as 2; every other status value passes through
            // unchanged.
            if (syncItem2.status.getStatus() == 3) {
                syncItem2.status.setStatus(2);
            }
            SettingsGroup itemList = new SettingsGroup();
            itemList.marginTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165732);
            // Clicks in this section go through a RowViewFactory of kind 2; the next two clickable
            // groups use kinds 3 and 4.
            itemList.clickListener = new RowViewFactory(ethnicOriginSettings, 2);
            itemList.backgroundColor = 2131100490;
            itemList.addItem(syncItem2);
            ethnicOriginSettings.itemList.add(itemList);
        }
        // The ActionItem section is added whether or not the account section was added.
        ActionItem tempItem = new ActionItem(2131362763);
        SettingsGroup weightSettings = new SettingsGroup();
        weightSettings.marginTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165800);
        weightSettings.clickListener = new RowViewFactory(ethnicOriginSettings, 3);
        weightSettings.backgroundColor = 2131100490;
        weightSettings.addItem(tempItem);
        ethnicOriginSettings.itemList.add(weightSettings);
        // Header sections follow one pattern: a single TitleItem with a title from a string
        // resource, a text size and a font from resource 2131296261. Each header below repeats it.
        SettingsGroup toggleRow = new SettingsGroup();
        toggleRow.backgroundColor = 2131100407;
        toggleRow.marginTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165826);
        TitleItem desc = new TitleItem(0);
        desc.title = ethnicOriginSettings.getResources().getString(2131886679);
        desc.textSize = ethnicOriginSettings.getResources().getDimensionPixelSize(2131166383);
        desc.typeface = androidx.core.content.res.ResourcesCompat.getFont(ethnicOriginSettings.requireContext(), 2131296261);
        toggleRow.addItem(desc);
        ethnicOriginSettings.itemList.add(toggleRow);
        // CleanupJob later fetches this row with getRowDescriptor(2131362756) and rebinds it, so
        // the id must stay the same in both places.
        IntConfigBase mainSettings = new IntConfigBase(2131362756);
        SettingsGroup descriptionRow = new SettingsGroup();
        descriptionRow.marginTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165732);
        descriptionRow.clickListener = new RowViewFactory(ethnicOriginSettings, 4);
        descriptionRow.backgroundColor = 2131100490;
        descriptionRow.addItem(mainSettings);
        ethnicOriginSettings.itemList.add(descriptionRow);
        SettingsGroup settingsGroup = new SettingsGroup();
        settingsGroup.backgroundColor = 2131100407;
        settingsGroup.marginTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165826);
        TitleItem desc2 = new TitleItem(0);
        desc2.title = ethnicOriginSettings.getResources().getString(2131887102);
        desc2.textSize = ethnicOriginSettings.getResources().getDimensionPixelSize(2131166383);
        desc2.typeface = androidx.core.content.res.ResourcesCompat.getFont(ethnicOriginSettings.requireContext(), 2131296261);
        settingsGroup.addItem(desc2);
        ethnicOriginSettings.itemList.add(settingsGroup);
        // Item sections like this one set padding and a divider colour besides the margin, and
        // they set no clickListener here.
        SettingsGroup trackingSettings = new SettingsGroup();
        trackingSettings.marginTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165732);
        trackingSettings.paddingTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165776);
        trackingSettings.paddingBottom = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165764);
        trackingSettings.backgroundColor = 2131100518;
        trackingSettings.dividerColor = 2131100518;
        NormalItem privacyConfig = new NormalItem(2131362769);
        // Only the icon depends on $darkThemeActive; the title and trailing icon are the same in
        // both cases.
        privacyConfig.iconRes = $darkThemeActive ? 2131231339 : 2131231338;
        privacyConfig.titleRes = 2131886411;
        privacyConfig.rightIconRes = 2131231254;
        trackingSettings.addItem(privacyConfig);
        ethnicOriginSettings.itemList.add(trackingSettings);
        SettingsGroup analyticsSettings = new SettingsGroup();
        analyticsSettings.backgroundColor = 2131100407;
        analyticsSettings.marginTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165826);
        TitleItem desc3 = new TitleItem(0);
        desc3.title = ethnicOriginSettings.getResources().getString(2131886303);
        desc3.textSize = ethnicOriginSettings.getResources().getDimensionPixelSize(2131166383);
        desc3.typeface = androidx.core.content.res.ResourcesCompat.getFont(ethnicOriginSettings.requireContext(), 2131296261);
        analyticsSettings.addItem(desc3);
        ethnicOriginSettings.itemList.add(analyticsSettings);
        SettingsGroup waterGoalRow = new SettingsGroup();
        waterGoalRow.marginTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165732);
        waterGoalRow.paddingTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165776);
        waterGoalRow.paddingBottom = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165764);
        waterGoalRow.backgroundColor = 2131100518;
        waterGoalRow.dividerColor = 2131100518;
        NormalItem waterGoalItem = new NormalItem(2131362739);
        waterGoalItem.iconRes = 2131231320;
        waterGoalItem.titleRes = 2131886267;
        WaterUtils valueProvider = WaterUtils.instance;
        String storeName = WaterStore.storeName;
        // The right-hand text is the stored goal formatted with its unit by WaterUtils. It is
        // computed once, when this list is built.
        waterGoalItem.rightText = valueProvider.formatWithUnit(WaterStore.getGoal(), true);
        waterGoalItem.rightIconRes = 2131231254;
        waterGoalRow.addItem(waterGoalItem);
        NormalItem goalSettingsItem = new NormalItem(2131362747);
        goalSettingsItem.iconRes = 2131231324;
        goalSettingsItem.titleRes = 2131886383;
        goalSettingsItem.rightIconRes = 2131231254;
        waterGoalRow.addItem(goalSettingsItem);
        ethnicOriginSettings.itemList.add(waterGoalRow);
        SettingsGroup intakeSettings = new SettingsGroup();
        intakeSettings.backgroundColor = 2131100407;
        intakeSettings.marginTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165826);
        TitleItem desc4 = new TitleItem(0);
        desc4.title = ethnicOriginSettings.getResources().getString(2131886842);
        desc4.textSize = ethnicOriginSettings.getResources().getDimensionPixelSize(2131166383);
        desc4.typeface = androidx.core.content.res.ResourcesCompat.getFont(ethnicOriginSettings.requireContext(), 2131296261);
        intakeSettings.addItem(desc4);
        ethnicOriginSettings.itemList.add(intakeSettings);
        // One whole section comes from the fragment's own buildSettings(false) and sits between
        // the two headers.
        ethnicOriginSettings.itemList.add(ethnicOriginSettings.buildSettings(false));
        SettingsGroup displaySettings = new SettingsGroup();
        displaySettings.backgroundColor = 2131100407;
        displaySettings.marginTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165826);
        TitleItem header = new TitleItem(0);
        header.title = ethnicOriginSettings.getResources().getString(2131886835);
        header.textSize = ethnicOriginSettings.getResources().getDimensionPixelSize(2131166383);
        header.typeface = androidx.core.content.res.ResourcesCompat.getFont(ethnicOriginSettings.requireContext(), 2131296261);
        displaySettings.addItem(header);
        ethnicOriginSettings.itemList.add(displaySettings);
        SettingsGroup appSettings = new SettingsGroup();
        appSettings.marginTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165732);
        appSettings.paddingTop = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165776);
        appSettings.paddingBottom = ethnicOriginSettings.getResources().getDimensionPixelSize(2131165764);
        appSettings.backgroundColor = 2131100518;
        appSettings.dividerColor = 2131100518;
        PurchaseManager.instance.getClass();
        // The upgrade row is added only when PurchaseManager.isEnabled() returns false.
        boolean z = !PurchaseManager.isEnabled();
        if (z) {
            NormalItem upgradeItem = new NormalItem(2131362757);
            upgradeItem.iconRes = 2131231331;
            upgradeItem.titleRes = 2131886690;
            upgradeItem.rightIconRes = 2131231254;
            appSettings.addItem(upgradeItem);
        }
        NormalItem sharedPrefsItem = new NormalItem(2131362745);
        sharedPrefsItem.iconRes = 2131231322;
        sharedPrefsItem.titleRes = 2131886359;
        sharedPrefsItem.rightIconRes = 2131231254;
        appSettings.addItem(sharedPrefsItem);
        // This row is left out when the current locale's language equals the language of
        // Languages.indonesian. The rows after it then move up one place.
        if (!AdsInitializer.languageOf(Languages.currentLocale).equals(Languages.indonesian.getLocale().getLanguage())) {
            NormalItem languageItem = new NormalItem(2131362754);
            languageItem.iconRes = 2131231328;
            languageItem.titleRes = 2131886647;
            languageItem.rightIconRes = 2131231254;
            appSettings.addItem(languageItem);
        }
        NormalItem item = new NormalItem(2131362752);
        item.iconRes = 2131231327;
        item.titleRes = 2131886633;
        item.rightIconRes = 2131231254;
        appSettings.addItem(item);
        NormalItem languageSettingsItem = new NormalItem(2131362872);
        languageSettingsItem.iconRes = 2131231335;
        languageSettingsItem.titleRes = 2131886141;
        languageSettingsItem.rightIconRes = 2131231254;
        appSettings.addItem(languageSettingsItem);
        ethnicOriginSettings.itemList.add(appSettings);
        ContainerView container = ethnicOriginSettings.getContainer();
        // The container receives the finished list and the fragment as its row listener, then
        // sizes, colours and fonts. buildRows is called only after every setter.
        container.setRows(ethnicOriginSettings.itemList);
        container.setRowListener(ethnicOriginSettings);
        SettingsFragment privacySettings = ethnicOriginSettings;
        privacySettings.getContainer().setItemHeight(privacySettings.getResources().getDimensionPixelSize(2131165892));
        privacySettings.getContainer().setItemPadding(privacySettings.getResources().getDimensionPixelSize(2131165732));
        // Divider margins are mirrored between the two sides depending on layout direction
        privacySettings.getContainer().setDividerMarginLeft(AppHelpers.isRtl(privacySettings.requireContext()) ? 10 : 65);
        // In left-to-right layouts the left margin is 65 and the right is 10; in right-to-left
        // layouts it is 10 left and 65 right.
        privacySettings.getContainer().setDividerMarginRight(!AppHelpers.isRtl(privacySettings.requireContext()) ? 10 : 65);
        privacySettings.getContainer().setTitleColor(2131100517);
        privacySettings.getContainer().setRightTextColor(2131100517);
        privacySettings.getContainer().setRightIconSize(privacySettings.getResources().getDimensionPixelSize(2131165738));
        privacySettings.getContainer().setTitleSize(privacySettings.getResources().getDimensionPixelSize(2131166381));
        privacySettings.getContainer().setRightTextSize(privacySettings.getResources().getDimensionPixelSize(2131166381));
        // One font is used for titles, subtitles and right-hand text.
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(privacySettings.requireContext(), 2131296263);
        privacySettings.getContainer().setTitleStyle(typeface);
        privacySettings.getContainer().setSubTitleStyle(typeface);
        privacySettings.getContainer().setRightTextStyle(typeface);
        privacySettings.getContainer().buildRows();
        return kotlin.Unit.INSTANCE;
    }
}
