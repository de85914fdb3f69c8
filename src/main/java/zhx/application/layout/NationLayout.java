/*
 * Provides a country field: a click opens a bottom popup listing DataUtil.getCountryList() with a
 * side letter bar that scrolls the list. Tapping a country writes its name, stores its id and
 * remembers its index letter, then closes the popup. The popup is built on the first click and
 * reused, and each opening scrolls to the remembered letter's section. setNationId sets the id and
 * name through DataUtil but does not update the remembered letter.
 */
package zhx.application.layout;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.adapter.selectcity.CountryListAdapter;
import zhx.application.util.DataUtil;
import zhx.application.util.ScreenUtil;
import zhx.application.view.selectcity.CountrySlideBar;

public class NationLayout extends TextLayout {
    public static final String CN = "CN";
    private CountryListAdapter mCountryAdapter;
    private String mLetter;
    private CountrySlideBar mLetterBar;
    private ListView mListView;
    private PopupWindow mPopupWindow;
    private View showView = null;
    /**
     * Starts empty, not null, and is passed to the adapter when the popup is first built.
     */
    private String nationId = "";

    public String getNationId() {
        return nationId;
    }

    public void setNationId(String nationId) {
        this.nationId = nationId;
        setTextText(DataUtil.getCountryName(nationId));
    }

    public NationLayout(Context context) {
        this(context, null);
    }

    public NationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnClickListener(view -> {
            if (showView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                showView = layoutInflater.inflate(R.layout.dialog_country, null);
                // The height given here is replaced by the screen-based popup height two lines
                // below.
                mPopupWindow = new PopupWindow(showView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setHeight(ScreenUtil.getPopupHeight(getActivity(getContext())));
                initPopView();
            }
            // Before any country is picked, mLetter is null and is passed to getLetterPosition as
            // is.
            final int letterPosition = mCountryAdapter.getLetterPosition(mLetter);
            mListView.setSelection(letterPosition);
            mPopupWindow.showAtLocation(NationLayout.this, Gravity.BOTTOM, 0, 0);
        });
    }

    /**
     * Must run after showView is inflated, since every view and the adapter are looked up from it.
     */
    private void initPopView() {
        ImageView cancel_iv = (ImageView) showView.findViewById(R.id.cancel_iv);
        TextView mLetterTv = (TextView) showView.findViewById(R.id.tv_letter_overlay);
        mListView = (ListView) showView.findViewById(R.id.listview_all_country);
        mLetterBar = (CountrySlideBar) showView.findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(mLetterTv);
        // The adapter receives the nationId current at first opening; later setNationId calls do
        // not reach it.
        mCountryAdapter = new CountryListAdapter(getContext(), DataUtil.getCountryList(), nationId);
        mListView.setAdapter(mCountryAdapter);
        cancel_iv.setOnClickListener(v -> mPopupWindow.dismiss());
        // The lambda's nationId parameter shadows the field, which is why the field is written
        // through this.
        mCountryAdapter.setOnCountryClickListener((countryName, nationId, countryCode, letter) -> {
            setTextText(countryName);
            this.nationId = nationId;
            this.mLetter = letter;
            mPopupWindow.dismiss();
        });

        // Sliding across the letter bar jumps the list to the first row of that letter.
        mLetterBar.setOnLetterChangedListener(letter -> {
            if (mCountryAdapter != null) {
                final int letterPosition = mCountryAdapter.getLetterPosition(letter);
                mListView.setSelection(letterPosition);
            }
        });
    }

}
