/*
 * Adapts a list of strings to rows built from the spinner_item layout, using the same row for the
 * closed spinner and for its drop-down entries. Rows are recycled through a ViewHolder kept in
 * each view's tag.
 */
package sdei.ecabcaller.driver.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import sdei.ecabcaller.driver.R;

public class MyCustomAdapterList extends ArrayAdapter<String> {

	ArrayList<String> data;
	Context context;
	LayoutInflater inflater;

	public MyCustomAdapterList(Context c, int textViewResourceId,ArrayList<String> objects) {
		super(c, textViewResourceId, objects);

		data = objects;
		context = c;
		inflater = ( LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {

		return getCustomView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		return getCustomView(position, convertView, parent);
	}

	/**
	 * When convertView is null, a row is inflated and its TextView is cached in a ViewHolder
	 * stored as the tag. A recycled row reuses that holder, so findViewById runs once per row. The
	 * text shown is the entry of data at position.
	 */
	public View getCustomView(int position, View convertView, ViewGroup parent) {

		// OPTIONAL OPTIMIZATION WITH VIEW HOLDER
		View vi = convertView;
		ViewHolder holder;

		if(convertView == null){

			vi = inflater.inflate(R.layout.spinner_item, parent, false);

			holder = new ViewHolder();
			holder.label = (TextView) vi.findViewById(R.id.item);

			vi.setTag(holder);	
		}else{

			holder = (ViewHolder) vi.getTag();
		}

		// SIMPLY POPULATE HOLDERS
		try {
			Log.w("TEST LOG",""+position+"== "+" " + data.size());
			holder.label.setText(data.get(position));}
		catch (ArrayIndexOutOfBoundsException e) {
			Log.e("Exception"," "+e.toString());
		}
		return vi;
	}

	/**
	 * Static, so it holds no hidden reference to the adapter. label is the item TextView of one
	 * row.
	 */
	public static class ViewHolder
	{
		TextView label;		
	}

}
