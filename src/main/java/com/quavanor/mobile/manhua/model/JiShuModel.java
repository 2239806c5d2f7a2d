/*
 * Serializable holder for three separate VolListInfo lists; each field stays null until assigned.
 */
package com.quavanor.mobile.manhua.model;

import java.io.Serializable;
import java.util.ArrayList;

public class JiShuModel implements Serializable {

	private static final long serialVersionUID = 1L;
	public ArrayList<VolListInfo> mDanHangData ;
	public ArrayList<VolListInfo> mDanJiData ;
	public ArrayList<VolListInfo> mFanWaiData ;
}
