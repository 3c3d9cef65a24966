/*
 * Renders one insight as a list of title and content pairs, using three row layouts kept in a
 * SparseIntArray inside a ListenerCallback. getDefItemViewType gives the first position type 0,
 * the last position type 2 and every row between type 1. onCreateDefViewHolder inflates the layout
 * for that type, and convert fills the text and colors, tinting everything with the neutral color
 * looked up by insight.cId. The type 2 row is a footer with two tappable cards handled by
 * PulseAnimation, a multi-line description, a button and an optional ad badge.
 */
package app.ui3

import android.graphics.drawable.GradientDrawable
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdsInitializer
import app.ads4.FallbackAdUnit
import app.billing.ActionCallback
import callbacks.ListenerCallback
import app.helpers.AppHelpers
import app.util.AppUtils
import app.water.InsightData
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.GenericSignatureFormatError
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.MalformedParameterizedTypeException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.InsightBean

/**
 * The base layout id 0 is never inflated, because onCreateDefViewHolder chooses the layout per
 * view type.
 */
class InsightProvider(val insight: InsightBean) : BaseQuickAdapter<Pair<CharSequence, CharSequence>, BaseViewHolder>(0, null) {

    /**
     * Its value holds the view-type-to-layout map; getDefItemViewType and onCreateDefViewHolder
     * both throw IllegalStateException while it is null.
     */
    val multiTypeDelegate: ListenerCallback?

    init {

        // The keys are view types 0, 1 and 2, matching the values getDefItemViewType returns.
        val layouts = SparseIntArray()
        val delegate = ListenerCallback(9)
        delegate.value = layouts
        multiTypeDelegate = delegate
        layouts.put(0, R.layout.iy)
        multiTypeDelegate?.let { (it.value as SparseIntArray).put(1, R.layout.iy_ad) }
        multiTypeDelegate?.let { (it.value as SparseIntArray).put(2, R.layout.iy_hh) }

    }

    override fun convert(helper: BaseViewHolder, item: Pair<CharSequence, CharSequence>) {

        // The cast requires an entry for insight.cId; a missing entry fails here, before any view
        // is touched.
        val neutralColorId = (InsightData.neutralColorIds[insight.cId] as Number).toInt()

        if (helper.getItemViewType() == 2) {

            val primaryCard = helper.getView<ConstraintLayout>(R.id.cl_1)
            val headerCard = helper.getView<ConstraintLayout>(R.id.cl_2)


            // Both card labels start in the neutral color; PulseAnimation later turns the selected
            // one white.
            helper.setTextColorRes(R.id.tv_y, neutralColorId)

            helper.setTextColorRes(R.id.tv_xx, neutralColorId)
            helper.setTextColorRes(R.id.tv_fv, neutralColorId)


            // Both cards start with the same rounded white_75 background, so neither looks
            // selected until one is tapped.
            val cardResId0 = R.color.white_75
            val radius0 = primaryCard.getResources().getDimension(R.dimen.dp_15)
            val drawable0 = GradientDrawable()
            drawable0.setColor(
                androidx.core.content.ContextCompat.getColor(
                    app.prefs.AppContextHolder.appContext, cardResId0
                )
            )
            drawable0.setCornerRadius(radius0)
            primaryCard.setBackground(drawable0)

            // Tapping this card runs PulseAnimation in mode 0. In both listeners the second card
            // is passed as footerCard, which is the card PulseAnimation recolors alongside
            // primaryCard.
            AdsInitializer.setOnClick(
                primaryCard, PulseAnimation(holder = helper, color = neutralColorId, primaryCard = primaryCard, headerCard = primaryCard, footerCard = headerCard, provider = this, mode = 0)
            )


            val headerBgRes = R.color.white_75
            val headerRadius = headerCard.getResources().getDimension(R.dimen.dp_15)
            val headerDrawable = GradientDrawable()
            headerDrawable.setColor(
                androidx.core.content.ContextCompat.getColor(
                    app.prefs.AppContextHolder.appContext, headerBgRes
                )
            )
            headerDrawable.setCornerRadius(headerRadius)
            headerCard.setBackground(headerDrawable)

            AdsInitializer.setOnClick(
                headerCard, PulseAnimation(holder = helper, color = neutralColorId, primaryCard = primaryCard, headerCard = headerCard, footerCard = headerCard, provider = this, mode = 1)
            )

            helper.setTextColorRes(2131363014, neutralColorId)

            // Each newline-separated line of the insight's description string fills one of the
            // four TextViews below, so the string must have at most four lines; TextViews without
            // a line keep the visibility their layout gives them.
            val descriptionLines = context
                .getResources()
                .getString(
                    InsightData.descResIds.getValue(insight.id)
                )
                .split("\n")

            val textViewIds = listOf(
                R.id.tv_fkr, R.id.tv_fks,
                R.id.tv_fkt, R.id.tv_fku
            )


            descriptionLines.forEachIndexed { i, line ->
                val textView = helper.getView<TextView>(textViewIds[i])
                textView.setVisibility(View.VISIBLE)
                textView
                    .setText(
                        AppUtils.decodeString("", "") + line
                    )

                textView.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        context, neutralColorId
                    )
                )
            }


            val btnLearnMore = helper.getView<TextView>(R.id.txt_bqr)
            // The button uses the insight's card color from insightCardResIds, the same color
            // PulseAnimation gives the selected card.
            val buttonBgRes = (InsightData.insightCardResIds[insight.cId] as Number).toInt()
            val buttonRadius = btnLearnMore.getResources().getDimension(R.dimen.dp_15)
            val buttonDrawable = GradientDrawable()
            buttonDrawable.setColor(
                androidx.core.content.ContextCompat.getColor(
                    app.prefs.AppContextHolder.appContext, buttonBgRes
                )
            )
            buttonDrawable.setCornerRadius(buttonRadius)
            btnLearnMore.setBackground(buttonDrawable)

            AdsInitializer.setOnClick(
                btnLearnMore, ActionCallback(btnLearnMore, 5)
            )


            val txtAdBadge = helper.getView<TextView>(R.id.txt_u)
            // The badge is shown only while the fallback ad unit reports enabled, and is removed
            // from layout otherwise.
            txtAdBadge.setVisibility(if (FallbackAdUnit.instance.isEnabled()) View.VISIBLE else View.GONE)
            txtAdBadge
                .setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        txtAdBadge.getContext(), neutralColorId
                    )
                )

        } else {

            val content = item.second

            // t counts blank-line paragraph breaks. For example, A, blank line, B, blank line, C
            // splits into three parts, giving t = 2, which raises the row's line limit below.
            var t = content.split("\n\n").size - 1

            if (t < 0) {
                t = 0
            }

            val type = item.first

            when (helper.getItemViewType()) {
                1 -> {

                    // The number shown is the adapter position, so with the header at position 0
                    // the first body row shows 1.
                    helper.setText(2131362993, helper.getLayoutPosition().toString())

                    val numberView = helper.getView<TextView>(2131362993)
                    val bgDrawable = GradientDrawable()
                    bgDrawable.setColor(
                        androidx.core.content.ContextCompat.getColor(
                            app.prefs.AppContextHolder.appContext, neutralColorId
                        )
                    )
                    bgDrawable.setCornerRadius(100f)
                    numberView.setBackground(bgDrawable)


                    val titleView = helper.getView<TextView>(R.id.tv_fqm)
                    titleView.setText(type)

                    // The title is fitted into the window width minus twice the rounded-up dp_32
                    // size; for example, a 1080 pixel window and an 84.0 pixel dp_32 leave 1080 -
                    // 168 = 912 pixels.
                    val icwin = AppHelpers.getWindowWidth(context)
                    val with = Math.ceil(context.getResources().getDimension(R.dimen.dp_32).toDouble())

                    app.core.DisplayUtils.fitTextSize(titleView, context.getResources().getDimension(2131166389), 0f, icwin - with.toFloat().toInt() * 2, 10)


                    val contentView = helper.getView<TextView>(R.id.tv_askd)
                    // Body rows allow two more lines than the header row, t + 10 here against t +
                    // 8 for type 0, so the earlier example allows 12 lines.
                    val maxLines = t + 8 + 2
                    contentView.setMaxLines(maxLines)
                    contentView.setText(content)

                }
                0 -> {

                    helper.setText(R.id.tv_fqm, type)

                    val contentView = helper.getView<TextView>(R.id.tv_askd)
                    val maxLines = t + 8
                    contentView.setMaxLines(maxLines)

                    helper.setText(R.id.tv_askd, content)
                }
            }

            // A blank title is removed from layout rather than shown empty.
            helper.setGone(R.id.tv_fqm, type.isBlank())
            helper.setTextColorRes(R.id.tv_fqm, neutralColorId)
            helper.setTextColorRes(R.id.tv_askd, neutralColorId)
        }
    }

    /**
     * Position 0 is matched first, so a one-item list shows only the type 0 row and never the
     * footer; with five items, positions 1 to 3 are type 1 and position 4 is type 2.
     */
    override fun getDefItemViewType(position: Int): Int {
        if (multiTypeDelegate == null) {
            throw IllegalStateException("Please use setMultiTypeDelegate first!")
        }
        val data = this.data
        return when (position) {
            0 -> 0
            data.size - 1 -> 2
            else -> 1
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val delegate = multiTypeDelegate ?: throw IllegalStateException("Please use setMultiTypeDelegate first!")
        // SparseIntArray.get returns 0 for an unregistered key, which the require turns into an
        // IllegalArgumentException.
        val layoutResId = (delegate.value as SparseIntArray).get(viewType)
        require(layoutResId != 0) { "ViewType: $viewType found layoutResId\uff0cplease use registerItemType() first!" }
        val view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false)

        var holder: BaseViewHolder? = null

        // Look for a BaseViewHolder subclass among the generic arguments of the superclasses
        var adapterClass: Class<*>? = InsightProvider::class.java
        var holderClass: Class<*>? = null
        // The search walks up from InsightProvider through its superclasses and stops at the first
        // type argument that is a BaseViewHolder or a parameterized subtype of it. For this class
        // the first step already finds BaseViewHolder in BaseQuickAdapter<Pair, BaseViewHolder>,
        // because the Pair argument's raw type is not a holder.
        while (holderClass == null && adapterClass != null) {
            try {
                val genericSuperclass = adapterClass.getGenericSuperclass()
                if (genericSuperclass is ParameterizedType) {
                    for (type in genericSuperclass.getActualTypeArguments()) {
                        if (type is Class<*>) {
                            if (BaseViewHolder::class.java.isAssignableFrom(type)) {
                                holderClass = type
                                break
                            }
                        } else if (type is ParameterizedType) {
                            val rawType = type.getRawType()
                            if (rawType is Class<*> && BaseViewHolder::class.java.isAssignableFrom(rawType)) {
                                holderClass = rawType
                                break
                            }
                        }
                    }
                }
            } catch (e: GenericSignatureFormatError) {
                // A superclass whose generic signature cannot be read is logged and skipped, and
                // the search continues with its parent.
                e.printStackTrace()
            } catch (e: TypeNotPresentException) {
                e.printStackTrace()
            } catch (e: MalformedParameterizedTypeException) {
                e.printStackTrace()
            }
            adapterClass = adapterClass.getSuperclass()
        }

        if (holderClass == null) {
            holder = BaseViewHolder(view)
        } else {
            try {
                // A non-static inner holder class needs the enclosing adapter as its first
                // constructor argument, so the two branches look up different constructors.
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    val constructor = holderClass.getDeclaredConstructor(InsightProvider::class.java, View::class.java)
                    constructor.setAccessible(true)
                    holder = constructor.newInstance(this, view) as BaseViewHolder
                } else {
                    val constructor = holderClass.getDeclaredConstructor(View::class.java)
                    constructor.setAccessible(true)
                    holder = constructor.newInstance(view) as BaseViewHolder
                }
            } catch (e: NoSuchMethodException) {
                // Any reflection failure is logged and leaves holder null, which falls back to a
                // plain BaseViewHolder on the return line.
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        return holder ?: BaseViewHolder(view)
    }
}
