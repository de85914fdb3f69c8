/*
 * Lets the user pick a frequent contact and returns it to the caller. onCreate first fills
 * mContacts from the JSON passed in the contact extra and shows it, then asks the contacts service
 * for a fresh list; when that answer carries contacts, they replace the passed list and the view
 * is refreshed. The adapter and the click handler both read mContacts, so the returned bean is the
 * row shown at the tapped position. Every change ends in showContacts, which switches between the
 * list and the empty-state text.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.Contact;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.databinding.ActivitySelectContactBinding;
import zhx.application.databinding.ItemSelectContactBinding;
import zhx.application.util.JsonUtil;

/**
 * 选择常用联系人（填写国际订单时）。
 * 由 TicketOrderActivity 以请求码 1000 打开，传入 contact（订单询价返回的联系人列表的 JSON）；
 * 先显示传入的列表，再向 CONTACTS 取最新的联系人列表；点选一位后以 RESULT_OK 返回 contact（PriceResponse.ContactInfosBean）。
 */
public class SelectContactActivity extends BaseActivity {

    private ActivitySelectContactBinding binding;
    /**
     * Holds contacts in the passed-in bean type; network results are converted into this same type
     * so both sources are returned through one extra.
     */
    private final List<PriceResponse.ContactInfosBean> mContacts = new ArrayList<>();
    private ContactsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the first child of the content frame, which is the root view of the layout from
        // getLayoutId.
        binding = ActivitySelectContactBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // A missing or unparsable extra is tolerated: only a non-null parsed list is copied in,
        // otherwise the list starts empty.
        List<PriceResponse.ContactInfosBean> passed = JsonUtil.getTsFromStr(getIntent().getStringExtra("contact"),
                PriceResponse.ContactInfosBean.class);
        if (passed != null) {
            mContacts.addAll(passed);
        }
        // The adapter must exist before showContacts runs, because showContacts calls
        // notifyDataSetChanged on it.
        mAdapter = new ContactsAdapter();
        binding.lvContacts.setAdapter(mAdapter);
        binding.lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("contact", mContacts.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Showing the passed list before the request lets the user pick at once; if it is empty,
        // the no-contact text shows until the request answers.
        showContacts();
        contactsHttp();
    }

    /**
     * 取常用联系人列表
     */
    private void contactsHttp() {
        // Passes one callback that calls reLogin and one that handles the returned contacts; when
        // each of them runs is decided by ContactMessageActivity.contactsHttp.
        ContactMessageActivity.contactsHttp(this, () -> reLogin(this), response -> {
            // A null response or null contact list leaves the current list untouched; a non-null
            // but empty list clears it and switches to the empty-state text.
            if (response != null && response.getContactInfos() != null) {
                mContacts.clear();
                for (Contact contact : response.getContactInfos()) {
                    mContacts.add(toContactInfo(contact));
                }
                showContacts();
            }
        });
    }

    /**
     * Copies the eight listed fields from the server contact into the bean type returned to the
     * caller; any field not set here is not carried over.
     */
    private static PriceResponse.ContactInfosBean toContactInfo(Contact contact) {
        PriceResponse.ContactInfosBean bean = new PriceResponse.ContactInfosBean();
        bean.setId(contact.getId());
        bean.setName(contact.getName());
        bean.setTelePhone(contact.getTelePhone());
        bean.setEmail(contact.getEmail());
        bean.setPhone_one(contact.getPhone_one());
        bean.setPhone_two(contact.getPhone_two());
        bean.setPhone_thr(contact.getPhone_thr());
        bean.setLastUpdateTime(contact.getLastUpdateTime());
        return bean;
    }

    /**
     * Refreshes the rows first, then toggles between list and empty text, so the initial fill and
     * the network refresh both end in a consistent view.
     */
    private void showContacts() {
        mAdapter.notifyDataSetChanged();
        if (mContacts.isEmpty()) {
            binding.txtvNoContact.setText("暂无常用联系人");
            binding.txtvNoContact.setVisibility(View.VISIBLE);
            binding.lvContacts.setVisibility(View.GONE);
        } else {
            binding.txtvNoContact.setVisibility(View.GONE);
            binding.lvContacts.setVisibility(View.VISIBLE);
        }
    }

    private class ContactsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mContacts.size();
        }

        @Override
        public PriceResponse.ContactInfosBean getItem(int position) {
            return mContacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemSelectContactBinding itemBinding;
            if (convertView == null) {
                itemBinding = ItemSelectContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (ItemSelectContactBinding) convertView.getTag();
            }
            PriceResponse.ContactInfosBean contact = mContacts.get(position);
            itemBinding.txtvContactName.setText(contact.getName());
            itemBinding.txtvContactTel.setText(contact.getTelePhone());
            return convertView;
        }
    }
}
