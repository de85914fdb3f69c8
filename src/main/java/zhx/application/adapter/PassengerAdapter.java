/*
 * Fills an AdapterView with passenger rows: it masks ID and phone numbers and shortens long names
 * before display. getView inflates item_passenger only when no recycled view is given and caches
 * the child views in a ViewHolder kept as the view tag. setMylist replaces the backing list that
 * getCount and getView read.
 */
package zhx.application.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.passenger.Passenger;
import zhx.application.common.annotation.IdTypeUtil;
import zhx.application.util.CommonUtil;

public class PassengerAdapter extends BaseAdapter {

	class ViewHolder {
		public String id;
		public TextView name;
		public ImageView edit;
		public TextView number;
		public TextView ID;
	}

	private LayoutInflater mInflater;

	private ArrayList<Passenger> mylist;

	public void setMylist(ArrayList<Passenger> mylist) {
		this.mylist = mylist;
	}

	public PassengerAdapter(Activity activity, ArrayList<Passenger> mylist) {
		mInflater = LayoutInflater.from(activity);
		this.mylist = mylist;
	}
	@Override
	public int getCount() {
		return mylist.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means nothing to recycle, so the layout is inflated and its views are
		// looked up once; later calls reuse the holder from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_passenger, null);
			holder.number = (TextView) convertView
					.findViewById(R.id.tv_item_number);
			holder.name = (TextView) convertView
					.findViewById(R.id.tv_item_name);
			holder.ID = (TextView) convertView
					.findViewById(R.id.tv_item_ID);
			holder.edit = (ImageView) convertView.findViewById(R.id.im_message_go);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String idNumber = mylist.get(position).getIdNumber();
		// 身份证号只显示前6位和后4位
		if ("sfz".equals(mylist.get(position).getIdType())) {
			// Example: "ABCDEF12345678WXYZ" becomes "ABCDEF********WXYZ"; a null value or one
			// shorter than 10 shows as empty. Other ID types keep their number unmasked.
			if(null!=idNumber && idNumber.length() >= 10){
				idNumber =  idNumber.substring(0, 6) + "********" + idNumber.substring(idNumber.length() - 4, idNumber.length());
			}else{
				idNumber ="";
			}
		}
		String contact = mylist.get(position).getContact();
		// Example: "12345678901" becomes "123****8901"; null or fewer than 7 characters becomes
		// empty.
		if(null!=contact && contact.length() >= 7){
		contact = contact.substring(0, 3) + "****"
				+ contact.substring(contact.length() - 4, contact.length());
		}else{
			contact="";
		}
		String zwm =  mylist.get(position).getSurnameZh()+ mylist.get(position).getGivennameZh();
		// Names longer than 6 characters go through CommonUtil.subString with 20 and get "..."
		// appended; if that throws, the name text is set to null.
		if (zwm.length() > 6) {
			try {
				zwm = CommonUtil.subString(zwm,20) + "...";
			} catch (UnsupportedEncodingException e) {
				zwm = null;
				e.printStackTrace();
			}
		}
		holder.name.setText(zwm);
		holder.number.setText(contact);
		holder.ID.setText(IdTypeUtil.getString(mylist.get(position)
				.getIdType()) +" "+idNumber);

		return convertView;
	}
}
