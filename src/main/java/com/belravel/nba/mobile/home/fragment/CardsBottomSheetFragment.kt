/*
 * Shows a card list inside a bottom sheet dialog. newInstance packs the path, YCUrl, analytics
 * labels, title and dismiss flag into the arguments. onCreateView reads back the title and the
 * flag, setupDialog places a CardListFragment built from the other arguments, and onStart writes
 * the title. The host callback applyModalSheetStyle colors the rounded header and shows or hides
 * the title. onPause closes the sheet when the flag is set.
 */
package com.belravel.nba.mobile.home.fragment

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.home.cards.ModalCardsFragmentHost
import com.belravel.nfl.cowboys.R

import kotlin.jvm.JvmStatic

class CardsBottomSheetFragment : BottomSheetDialogFragment(), ModalCardsFragmentHost {

    /**
     * Read from the arguments in onCreateView, so it stays false until then, and only this class
     * can change it.
     */
    var dismissOnNavigation = false
        private set

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    private lateinit var titleView: TextView
    private lateinit var roundedTop: View

    /**
     * Stays empty when no title argument was given, which makes showTitle hide the title view.
     */
    private var title: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.modal_cards_list, container, false)
        titleView = v.findViewById(R.id.modal_title)
        roundedTop = v.findViewById(R.id.modal_header)
        title = arguments?.getString(KEY_TITLE) ?: ""

        // Comparing with true turns a missing arguments bundle into false.
        dismissOnNavigation = arguments?.getBoolean(KEY_DISMISS_ON_NAVIGATION, false) == true

        return v
    }

    override fun onStart() {
        super.onStart()
        titleView.text = title
    }

    fun hideTitle(){
        titleView.hide()
    }

    fun showTitle(){
        // An empty title hides the view even when the style asks for a title bar.
        if(TextUtils.isEmpty(title)){
            hideTitle()
        }else {
            titleView.show()
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Uses childFragmentManager, so the card list is tied to this sheet's lifecycle.
        childFragmentManager.beginTransaction().replace(
            R.id.modal_container,
            CardListFragment.newInstance(
                arguments?.getString(KEY_LOADING_PATH),
                arguments?.getSerializable(KEY_YCURL) as? YCUrl,
                arguments?.getString(KEY_ANALYTICS_MAJOR),
                arguments?.getString(KEY_ANALYTICS_MINOR)
            )
        ).commit()
    }

    override fun onPause() {
        super.onPause()
        // Any pause, such as moving to another screen, closes the sheet when the flag is set.
        if (dismissOnNavigation){
            dismiss()
        }
    }

    override fun applyModalSheetStyle(titleBackgroundColor: Int, titleTextColor: Int, cardBackgroundColor: Int, showTitlebar: Boolean) {
        (roundedTop.background as GradientDrawable).also {
            if(showTitlebar) {
                showTitle()
                it.setColor(titleBackgroundColor)
                titleView.setBackgroundColor(titleBackgroundColor)
                titleView.setTextColor(titleTextColor)
            }else{
                // Without a title bar, the header takes the card color, so the rounded top matches
                // the cards.
                it.setColor(cardBackgroundColor)
                hideTitle()
            }
        }
    }

    companion object{

        const val FRAGMENT_TAG = "CardsBottomSheet"

        private const val KEY_TITLE = "cardlist_title"
        private const val KEY_ANALYTICS_MAJOR = "cardlist_analytics_major"
        private const val KEY_ANALYTICS_MINOR = "cardlist_analytics_minor"
        private const val KEY_LOADING_PATH = "cardlist_loading_path"
        private const val KEY_YCURL = "cardlist_ycurl"
        private const val KEY_DISMISS_ON_NAVIGATION = "cardlist_dismiss_on_navigation"

        /**
         * JvmOverloads generates Java overloads for the trailing defaulted parameters. An omitted
         * title defaults to empty, so the title stays hidden.
         */
        @JvmOverloads
        @JvmStatic
        fun newInstance(path:String?, cardsFeatureYcUrl: YCUrl, analyticsMajor:String? = "", analyticsMinor:String? = "", title:String? = "", dismissOnNavigation: Boolean = false): BottomSheetDialogFragment {
            val fragment = CardsBottomSheetFragment()
            val args = Bundle()

            args.apply{
                putString(KEY_ANALYTICS_MAJOR,analyticsMajor)
                putString(KEY_ANALYTICS_MINOR, analyticsMinor)
                putString(KEY_LOADING_PATH,path)
                putBoolean(KEY_DISMISS_ON_NAVIGATION,dismissOnNavigation)
                // setupDialog reads this back with a safe cast to YCUrl.
                putSerializable(KEY_YCURL,cardsFeatureYcUrl)
                putString(KEY_TITLE, title)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
