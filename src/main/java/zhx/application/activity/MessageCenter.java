/*
 * Lists locally stored push messages in one activity that switches between two content views: the
 * category page (centerRoot), which shows unread dots, and a message list (listBinding) for a
 * single category. The category field records which view is showing, and onResume, onBackPressed
 * and the click handlers all branch on it. Messages are read fresh from the ImeTripMessageDao on
 * each refresh, split into three categories by title, and shared with MessageAdapter through the
 * messages list. Opening a message writes its read flag back to the database, then starts a detail
 * screen chosen from the message's title and fields.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zhx.application.R;
import zhx.application.bean.ImeTripMessage;
import zhx.application.databinding.ActivityMessageCenterBinding;
import zhx.application.databinding.ActivityMessageListBinding;
import zhx.application.databinding.ItemListMessageBinding;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.global.GlobalConstants;
import zhx.application.service.TravelSkyPushReceiver;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;

/**
 * 消息中心：本地保存的推送消息分三类（服务公告、航班动态、客票服务），有未读时显示红点；
 * 点开一类列出其消息，点开一条即标为已读，客票服务打开订单详情网页，服务公告打开公告网页，航班动态打开航班详情。
 */
public class MessageCenter extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MessageCenter";

    /** 消息标题 = 分类 */
    public static final String TITLE_TICKET = "客票服务";
    public static final String TITLE_NOTICE = "服务公告";
    public static final String TITLE_FLIGHT = "航班动态";

    /**
     * Both bindings live for the whole activity; switching pages only calls setContentView with
     * one root or the other, so neither layout is inflated again.
     */
    private ActivityMessageCenterBinding centerBinding;
    private ActivityMessageListBinding listBinding;
    private View centerRoot;
    /**
     * Backs both the adapter and the item click handler, so a ListView position indexes straight
     * into this list.
     */
    private final List<ImeTripMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    /** 正在看的分类，null 表示在分类页 */
    private String category;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the view already placed under the content frame, so it can be put back with
        // setContentView after the list page has replaced it.
        centerRoot = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        centerBinding = ActivityMessageCenterBinding.bind(centerRoot);
        // The list page is inflated without a parent and is only attached when showList calls
        // setContentView.
        listBinding = ActivityMessageListBinding.inflate(getLayoutInflater());
        initView();
    }

    private void initView() {
        centerBinding.gonggao.setOnClickListener(this);
        centerBinding.hangban.setOnClickListener(this);
        centerBinding.kepiao.setOnClickListener(this);
        // Both roots are searched because the title bar's back and home buttons may sit in either
        // layout; a root without one of these ids is skipped.
        for (View root : new View[]{centerRoot, listBinding.getRoot()}) {
            View back = root.findViewById(R.id.im_title_back);
            if (back != null) {
                back.setOnClickListener(this);
            }
            View home = root.findViewById(R.id.im_title_myHome);
            if (home != null) {
                home.setOnClickListener(this);
            }
        }
        adapter = new MessageAdapter();
        listBinding.listview.setAdapter(adapter);
        listBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly into messages because no header views are added to
                // the list.
                openMessage(messages.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes whichever page is showing, so a message marked read, or a message stored while
        // another screen was on top, appears on return.
        if (category == null) {
            showUnread();
        } else {
            loadMessages();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gonggao:
                showList(TITLE_NOTICE);
                break;
            case R.id.hangban:
                showList(TITLE_FLIGHT);
                break;
            case R.id.kepiao:
                showList(TITLE_TICKET);
                break;
            case R.id.im_title_back:
                onBackPressed();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On the list page, back returns to the category page and recomputes the dots instead of
        // leaving; only on the category page does the system handle back.
        if (category != null) {
            category = null;
            setContentView(centerRoot);
            showUnread();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 消息的分类：服务公告、客票服务，其余为航班动态
     */
    private static String categoryOf(ImeTripMessage message) {
        if (TITLE_NOTICE.equals(message.getTitle())) {
            return TITLE_NOTICE;
        }
        if (TITLE_TICKET.equals(message.getTitle())) {
            return TITLE_TICKET;
        }
        // Any other title, including null, lands here; for example, a title of "x" counts as a
        // flight message.
        return TITLE_FLIGHT;
    }

    private List<ImeTripMessage> queryAll() {
        try {
            // orderBy with false sorts sendTime descending, so the newest messages come first.
            return ImeTripMessageDao.getInstance(this).getImeTripMessageDao().queryBuilder()
                    .orderBy("sendTime", false).query();
        } catch (SQLException e) {
            // A failed read yields an empty list: all dots hide, and an open list shows the empty
            // text.
            Log.w(TAG, "cannot read messages: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * 各分类有未读消息时显示红点
     */
    private void showUnread() {
        boolean notice = false;
        boolean flight = false;
        boolean ticket = false;
        for (ImeTripMessage message : queryAll()) {
            // Only isRead == 0 counts as unread, and any other value is treated as read. Example:
            // a notice with isRead 0 and a ticket with isRead 1 light only the gonggao dot.
            if (message.getIsRead() != 0) {
                continue;
            }
            String c = categoryOf(message);
            if (TITLE_NOTICE.equals(c)) {
                notice = true;
            } else if (TITLE_TICKET.equals(c)) {
                ticket = true;
            } else {
                flight = true;
            }
        }
        // INVISIBLE rather than GONE keeps the space the dot takes, so the row does not shift when
        // the dot toggles.
        centerBinding.gonggaoImg.setVisibility(notice ? View.VISIBLE : View.INVISIBLE);
        centerBinding.hangbanImg.setVisibility(flight ? View.VISIBLE : View.INVISIBLE);
        centerBinding.kepiaoImg.setVisibility(ticket ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 列出一类消息
     */
    private void showList(String category) {
        // category is set before loadMessages because the filter there reads it.
        this.category = category;
        listBinding.title.setText(category);
        loadMessages();
        setContentView(listBinding.getRoot());
    }

    /**
     * Requires category to be non-null; it is only called from showList, and from onResume when a
     * category is open.
     */
    private void loadMessages() {
        messages.clear();
        for (ImeTripMessage message : queryAll()) {
            if (category.equals(categoryOf(message))) {
                messages.add(message);
            }
        }
        // The adapter reads messages directly, so it must be notified after the clear and refill
        // for the ListView to redraw.
        adapter.notifyDataSetChanged();
        listBinding.tvNoMessage.setText("暂无消息");
        // An empty category shows the text and hides the list; otherwise the reverse.
        listBinding.tvNoMessage.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        listBinding.listview.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 标为已读，再按消息类型打开详情
     */
    private void openMessage(ImeTripMessage message) {
        // The in-memory object is flagged before the database update, so its row turns gray at
        // once; if the update throws, the next reload from the database sees the message as unread
        // again.
        if (message.getIsRead() == 0) {
            message.setIsRead(1);
            try {
                ImeTripMessageDao.getInstance(this).getImeTripMessageDao().update(message);
            } catch (SQLException e) {
                Log.w(TAG, "cannot mark message " + message.getMsgId() + " read: " + e.getMessage());
            }
            adapter.notifyDataSetChanged();
        }
        // A ticket message opens the order page only with a non-empty order number; the form-style
        // params go in the "data" extra, with H5_Login as the url.
        if (TITLE_TICKET.equals(message.getTitle()) && !TextUtils.isEmpty(message.getOrderNo())) {
            String params = "deviceToken=" + SharedPrefUtils.getString(this, "DeviceToken", "")
                    + "&accessToken=" + SharedPrefUtils.getString(this, "AccessToken", "")
                    + "&serviceType=orderDetail&arg0=" + message.getOrderNo();
            Intent intent = new Intent(this, MessageDetailActivity.class);
            intent.putExtra("url", GlobalConstants.H5_Login());
            intent.putExtra("data", params);
            intent.putExtra("title", TITLE_TICKET);
            startActivity(intent);
        } else if (TITLE_NOTICE.equals(message.getTitle()) && !TextUtils.isEmpty(message.getAnnouncementId())) {
            Intent intent = new Intent(this, MessageDetailActivity.class);
            intent.putExtra("url", GlobalConstants.HELP_CENTER_DETAIL() + "?announcementId=" + message.getAnnouncementId());
            intent.putExtra("title", TITLE_NOTICE);
            startActivity(intent);
        } else if (TITLE_FLIGHT.equals(categoryOf(message)) && !TextUtils.isEmpty(message.getPm())) {
            // The branch above uses categoryOf rather than the title, so any title that is neither
            // notice nor ticket counts as a flight here. A ticket message with an empty order
            // number matches no branch and is only marked read.
            try {
                startActivity(TravelSkyPushReceiver.flightDetailIntent(this, message.getPm()));
            } catch (JSONException e) {
                // When no flight intent can be built from pm, the message stays read and nothing
                // opens.
                Log.w(TAG, "no flight in message " + message.getMsgId() + ": " + e.getMessage());
            }
        }
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public ImeTripMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, and these change whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemListMessageBinding binding;
            // Rows are recycled: a new row stores its binding in the view tag, and a reused row
            // gets the binding back from the tag instead of looking up its views again.
            if (convertView == null) {
                binding = ItemListMessageBinding.inflate(getLayoutInflater(), parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemListMessageBinding) convertView.getTag();
            }
            ImeTripMessage message = getItem(position);
            binding.tvContext.setText(message.getContent());
            binding.tvTime.setText(message.getSendTime());
            // Unread messages draw in black and read ones in gray.
            binding.tvContext.setTextColor(message.getIsRead() == 0 ? Color.BLACK : Color.GRAY);
            return convertView;
        }
    }
}
