/*
 * Lists contacts as rows of name plus phone number. The adapter holds the caller's list itself
 * rather than a copy, so changes made to that list appear once the list view redraws. A null list
 * becomes an empty one, so getCount returns 0. Rows are recycled through the binding kept in each
 * view's tag.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.Contact;
import zhx.application.databinding.ItemRelationBinding;

/**
 * 联系人列表：姓名 + 手机号
 */
public class ContactAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Contact> list;

    public ContactAdapter(Context context, List<Contact> list) {
        this.inflater = LayoutInflater.from(context);
        // Keeps a reference, not a copy, so the caller's later edits must be followed by
        // notifyDataSetChanged to show.
        this.list = list == null ? new ArrayList<Contact>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Contact getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemRelationBinding binding;
        if (convertView == null) {
            binding = ItemRelationBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemRelationBinding) convertView.getTag();
        }
        Contact contact = list.get(position);
        binding.tvItemName.setText(contact.getName());
        binding.tvItemNumber.setText(contact.getTelePhone());
        return convertView;
    }
}
