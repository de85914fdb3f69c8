/*
 * Shows a bank list in which any entry whose name has exactly one character is a section header.
 * The row type is derived from the name on every call. Two view types are declared, so the list
 * recycles header rows and bank rows separately, and header rows are disabled so they cannot be
 * clicked. The caller's list is kept without copying or sorting, so the order on screen is the
 * order given.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.Bank;
import zhx.application.databinding.ItemSelectBankBinding;
import zhx.application.databinding.SelectBankBinding;

/**
 * 选择银行：按拼音排好的列表，名称只有一个字母的项是分组标题（不可点），其余是银行。
 */
public class SelectBankAdapter extends BaseAdapter {
    private static final int TYPE_INDEX = 0;
    private static final int TYPE_BANK = 1;

    private LayoutInflater inflater;
    private List<Bank> list;

    public SelectBankAdapter(Context context, List<Bank> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list == null ? new ArrayList<Bank>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Bank getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        String name = list.get(position).getBankName();
        // For example, a name "B" is a header, while a longer name or a null name is a bank row.
        return name != null && name.length() == 1 ? TYPE_INDEX : TYPE_BANK;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == TYPE_BANK;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because getViewTypeCount returns 2, the list only hands back a recycled view of the same
        // type, so each branch's tag cast matches its binding.
        String name = list.get(position).getBankName();
        if (getItemViewType(position) == TYPE_INDEX) {
            SelectBankBinding binding;
            if (convertView == null) {
                binding = SelectBankBinding.inflate(inflater, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (SelectBankBinding) convertView.getTag();
            }
            binding.indexTv.setText(name);
        } else {
            ItemSelectBankBinding binding;
            if (convertView == null) {
                binding = ItemSelectBankBinding.inflate(inflater, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemSelectBankBinding) convertView.getTag();
            }
            binding.itemTv.setText(name);
        }
        return convertView;
    }
}
