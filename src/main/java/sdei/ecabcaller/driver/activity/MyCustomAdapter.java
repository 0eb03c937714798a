/*
 * Copies the array into a new ArrayList before handing it on, since the list from Arrays.asList
 * alone is fixed-size and throws on add or remove.
 */
package sdei.ecabcaller.driver.activity;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * MyCustomAdapterList over a fixed array of entries (weeks, months, years).
 */
public class MyCustomAdapter extends MyCustomAdapterList {

	public MyCustomAdapter(Context c, int textViewResourceId, String[] objects) {
		super(c, textViewResourceId, new ArrayList<String>(Arrays.asList(objects)));
	}
}
