/*
 * Parcelable pair of a comic list ID and name, so entries can be written to and rebuilt from an
 * Android Parcel.
 */
package com.quavanor.mobile.manhua.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VolListInfo implements Parcelable {
	public int mComicListID;
	public String mComicListName;

	/**
	 * Reads fields in the exact order writeToParcel writes them, ID then name; changing one order
	 * without the other corrupts both fields.
	 */
	public VolListInfo(Parcel in) {
		mComicListID = in.readInt();
		mComicListName = in.readString();
	}

	public VolListInfo() {
		
	}
	
	public static final Creator<VolListInfo> CREATOR = new Creator<VolListInfo>() {
		@Override
		public VolListInfo[] newArray(int size) {
			return new VolListInfo[size];
		}

		@Override
		public VolListInfo createFromParcel(Parcel source) {
			return new VolListInfo(source);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mComicListID);
		dest.writeString(mComicListName);
	}
}
