/*
 * Passes ad requests to the activity's handler: a lazily created singleton keeps the activity
 * given to Init, and the static showAD packs its arguments into a SmileAdMessage.
 */
package com.calvanix.atkp.ad;

import com.calvanix.atkp.ultraman.DouLongActivity;

public class SmileAdHelper {

	private static SmileAdHelper instance=null;
	
	private DouLongActivity activity;
	
	public static final int MsgType=1;
	
	public static SmileAdHelper getInstance()
	{
		if(instance==null)
			instance=new SmileAdHelper();
		return instance;
	}
	
	public void Init(DouLongActivity activity)
	{
		this.activity=activity;
	}
	
	/**
	 * Requires getInstance and then Init to have run, since it reads the static instance and its
	 * activity.
	 */
	public static void showAD(int adType,boolean showToast,String toastStr)
	{
		SmileAdMessage msg=new SmileAdMessage();
		msg.type=adType;
		msg.showToast=showToast;
		msg.toastStr=toastStr;
		instance.activity.SendMessage(MsgType,msg);
	}
	
	public static class SmileAdMessage
	{
		public int type;
		public boolean showToast;
		public String toastStr;
	}
}
