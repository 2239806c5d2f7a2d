package com.quavanor.mobile.manhua.model;

import java.util.Comparator;

/**
 * Sorts volume names as integers in descending order, e.g. "12" before "3". Names that are not
 * integers come after all the numbers, in the order they had.
 */
public class SortComparator implements Comparator<VolListInfo> {
	@Override
	public int compare(VolListInfo lhs, VolListInfo rhs) {
		// Starts at 1, so an rhs value greater than lhs returns 1 and sorts lhs later.
		int count = 1 ;
		try {
			int rhsValue = Integer.parseInt(rhs.mComicListName) ;
			int lhsValue = Integer.parseInt(lhs.mComicListName) ;
			if( rhsValue == lhsValue ) {
				count = 0 ;
			}
			else if( rhsValue < lhsValue ) {
				count = -1 ;
			}
		} catch(Exception e) {
			count = isNumber(rhs) ? 1 : (isNumber(lhs) ? -1 : 0) ;
		}
		return count ; 
	}

	private static boolean isNumber(VolListInfo info) {
		try {
			Integer.parseInt(info.mComicListName) ;
			return true ;
		} catch(Exception e) {
			return false ;
		}
	}
};
