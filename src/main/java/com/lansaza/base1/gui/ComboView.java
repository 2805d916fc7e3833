/*
 * Wraps a Spinner whose entries pair any value object with a display string, so callers select and
 * read values rather than positions. Entries are ComboListItem objects in an ArrayAdapter. Their
 * toString supplies the label, and their equals and hashCode look only at the value, which lets
 * removeItem find entries by value. resetData rebuilds the list and restores the previous
 * selection, and selection changes reach the listener through the eventActive flag.
 */
package com.lansaza.base1.gui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansaza.commonandroidlib.IdHelper;

public class ComboView extends Spinner {

	public interface OnValueChangedListener {
		void onValueChanged(ComboView combo);
	}

	private Activity activity;
	private Spinner spinner;
	private ArrayAdapter<ComboListItem> adapter;
	private boolean eventActive;

	public ComboView(Activity activity) {
		super(activity);
		this.activity = activity;
		setId(IdHelper.newId());
		spinner = this;
		adapter = new ArrayAdapter<ComboListItem>(activity, android.R.layout.simple_spinner_item) {
			@Override public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView spinnerLabel = (TextView)view.findViewById(android.R.id.text1);  
				// Only the closed spinner's label is forced to black; the drop-down rows use the
				// dropdown layout set below.
				spinnerLabel.setTextColor(Color.BLACK);
				return view;
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		eventActive = false;
	}

	public void addItem(Object item, String des) {
		ComboListItem listItem = new ComboListItem(item, des);
		adapter.add(listItem);
	}

	public void removeItem(Object item) {
		// A null description is enough for this probe because equals compares only the value.
		ComboListItem listItem = new ComboListItem(item, null);
		adapter.remove(listItem);
	}

	public void removeAllItems() {
		adapter.clear();
	}

	public void setSelectedItem(Object item) {
		for (int i = 0; i < adapter.getCount(); i++) {
			ComboListItem listItem = adapter.getItem(i);
			// Matches by identity or equals, so a null argument selects the first null value; with
			// no match the selection stays unchanged.
			if (listItem.getItem() == item || (listItem.getItem() != null && listItem.getItem().equals(item))) {
				spinner.setSelection(i);
				break;
			}
		}
	}

	@Override public Object getSelectedItem() {
		ComboListItem listItem = (ComboListItem)super.getSelectedItem();
		return listItem == null ? null : listItem.getItem();
	}

	public void setOnValueChangedListener(final OnValueChangedListener onValueChangedListener) {
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// eventActive starts false, so the first callback after construction, such as the
				// spinner's initial selection, only arms the flag and is not forwarded. The flag
				// belongs to the view, so registering another listener later swallows nothing.
				if (eventActive && onValueChangedListener != null) {
					onValueChangedListener.onValueChanged(ComboView.this);
				} else {
					eventActive = true;
				}
			}

			@Override public void onNothingSelected(AdapterView<?> parent) {
				if (eventActive && onValueChangedListener != null) {
					onValueChangedListener.onValueChanged(ComboView.this);
				} else {
					eventActive = true;
				}
			}
		});
	}
	
	public void resetData(Object[][] data) {
		Object sel = getSelectedItem();
		removeAllItems();
		for (Object[] tab : data) {
			// Each row needs the value at index 0 and a String label at index 1; a non-String
			// label throws ClassCastException.
			Object item = tab[0];
			String des = (String)tab[1];
			addItem(item, des);
		}
		// If the old value is absent from the new data, no match is found and the adapter's
		// default selection remains.
		setSelectedItem(sel);
	}
	
	private static class ComboListItem {
		private Object item;
	    private String des;

	    public ComboListItem(Object item, String des) {
	    	this.item = item;
	    	this.des = des;
	    }

	    public Object getItem() {
			return item;
		}

		public String getDes() {
			return des;
		}

		@Override public String toString() {
	        return des;
	    }

		@Override public int hashCode() {
			final int prime = 31;
			int result = 1;
			// The hash uses only the value, to agree with equals: a null value gives 31, otherwise
			// 31 plus the value's hash.
			result = prime * result + ((item == null) ? 0 : item.hashCode());
			return result;
		}

		@Override public boolean equals(Object obj) {
			if (this == obj)	return true;
			if (obj == null)	return false;
			if (getClass() != obj.getClass())	return false;
			ComboListItem other = (ComboListItem) obj;
			if (item == null) {
				if (other.item != null)		return false;
			} else if (!item.equals(other.item))	return false;
			return true;
		}
	}

}
