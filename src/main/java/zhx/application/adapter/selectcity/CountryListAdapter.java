/*
 * Backs a list of countries that arrives already sorted by initial letter. Each row shows the
 * country name, a letter header on the first row of its letter group, and a tick on the row whose
 * nation id matches the current selection. The constructor records where each letter group starts
 * so a side index can jump there through getLetterPosition. Tapping a row moves the tick, redraws
 * the list and passes that country's fields to the registered listener.
 */
package zhx.application.adapter.selectcity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhx.application.databinding.ItemListCountryNormalBinding;
import zhx.application.util.DataUtil;

/**
 * 国家/地区列表（已按首字母排好）：每组第一项上方显示字母，当前国籍打勾，点击回调所选国家。
 */
public class CountryListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<DataUtil.Country> countries;
    /**
     * Nation id of the ticked row. It is compared case-insensitively and is replaced when a row is
     * tapped.
     */
    private String nationId;
    /**
     * Start position of each letter group, built once in the constructor from the list order, so
     * the list must stay sorted by letter for these positions to mark group starts.
     */
    private Map<String, Integer> letterIndexes = new HashMap<>();
    private OnCountryClickListener onCountryClickListener;

    public CountryListAdapter(Context context, List<DataUtil.Country> countries, String nationId) {
        this.inflater = LayoutInflater.from(context);
        this.countries = countries == null ? new ArrayList<DataUtil.Country>() : countries;
        this.nationId = nationId;
        // Only the first occurrence of a letter is kept. For example, letters A, A, B give A→0 and
        // B→2.
        for (int i = 0; i < this.countries.size(); i++) {
            String letter = this.countries.get(i).getLetter();
            if (!letterIndexes.containsKey(letter)) {
                letterIndexes.put(letter, i);
            }
        }
    }

    public void setOnCountryClickListener(OnCountryClickListener onCountryClickListener) {
        this.onCountryClickListener = onCountryClickListener;
    }

    /**
     * 字母所在组的第一项；letter 为空时为当前国籍所在项；找不到返回-1
     */
    public int getLetterPosition(String letter) {
        // With a null letter the method scans for the current nation, comparing a null nationId as
        // an empty string. If nothing matches it returns 0, the top of the list, rather than -1.
        if (letter == null) {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getNationId().equalsIgnoreCase(nationId == null ? "" : nationId)) {
                    return i;
                }
            }
            return 0;
        }
        Integer position = letterIndexes.get(letter);
        return position == null ? -1 : position;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public DataUtil.Country getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemListCountryNormalBinding binding;
        // Row views are reused: the binding is stored in the view's tag on first inflate and read
        // back when the view is reused.
        if (convertView == null) {
            binding = ItemListCountryNormalBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemListCountryNormalBinding) convertView.getTag();
        }
        final DataUtil.Country country = countries.get(position);
        // A header is shown when the letter differs from the previous row's. With letters A, A, B,
        // rows 0 and 2 show headers, and row 1 uses GONE so its header takes no space.
        boolean firstOfLetter = position == 0 || !country.getLetter().equals(countries.get(position - 1).getLetter());
        binding.tvItemCityListviewLetter.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
        binding.tvItemCityListviewLetter.setText(country.getLetter());
        binding.tvItemListviewName.setText(country.getName());
        // INVISIBLE keeps the tick's space in every row, so the row layout does not shift when the
        // tick moves.
        binding.selectCountry.setVisibility(country.getNationId().equalsIgnoreCase(nationId == null ? "" : nationId) ? View.VISIBLE : View.INVISIBLE);
        binding.selectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nationId is updated before notifyDataSetChanged so the redraw moves the tick to
                // this row, and this happens before the listener runs.
                nationId = country.getNationId();
                notifyDataSetChanged();
                if (onCountryClickListener != null) {
                    onCountryClickListener.onCountryClick(country.getName(), country.getNationId(), country.getCode(), country.getLetter());
                }
            }
        });
        return convertView;
    }

    public interface OnCountryClickListener {
        void onCountryClick(String countryName, String nationId, String countryCode, String letter);
    }
}
