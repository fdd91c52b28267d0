/*
 * Unity host activity that binds the ad, exit and utility helpers to itself. It initialises SGSDK
 * with the pay and ad callbacks and passes every lifecycle, new-intent and activity-result event
 * it overrides on to SGSDK after the superclass call. Its handler turns queued ad messages into
 * SGSDK.showAD calls. The static Instance is set in the constructor and cleared in onDestroy.
 */
package com.calvanix.atkp.ultraman;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.gamegravity.doulong.AndroidUtility;
import com.calvanix.atkp.ad.MySmileAdCallback;
import com.calvanix.atkp.ad.SmileAdHelper;
import com.calvanix.atkp.pay.MyCallback;
import com.calvanix.atkp.smilegamessdkhelper.SmileExitHelper;
import com.smilegames.sdk.open.SGADInfo;
import com.smilegames.sdk.open.SGSDK;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.ref.WeakReference;

public class DouLongActivity extends UnityPlayerActivity 
{
	public static DouLongActivity Instance;
	public DouLongActivity()
	{
		Instance = this;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The helpers' static entry points dereference the activity stored here, so they fail if
		// they are called before onCreate.
		AndroidUtility.GetInstance().Init(this);
		SmileExitHelper.GetInstance().Init(this);
		SmileAdHelper.getInstance().Init(this);
		
	    //SDK相关初始化
		SGSDK.init(this, new MyCallback());
		SGSDK.init(this, new MySmileAdCallback());//广告回调单独初始化
	}
	
	@Override
	protected void onStart() {
		super.onStart();
        SGSDK.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
        SGSDK.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SGSDK.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SGSDK.onStop();
	}
    
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    SGSDK.onDestroy();
	    Instance = null;
	}

    @Override
	protected void onRestart() {
		super.onRestart();
		SGSDK.onRestart();
	}
    
    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SGSDK.onNewIntent(intent);
	}
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	SGSDK.onActivityResult(requestCode, resultCode, data);
	}
    
    //异步其他系统的消息Handler
    private final MySmileHandler mHandler = new MySmileHandler(this);
    /**
     * Holds the activity only weakly, so queued messages do not keep it alive; once it is gone,
     * each message goes to the base handler.
     */
    private static class MySmileHandler extends Handler
	{
		private final WeakReference<DouLongActivity> myActivity;
		public MySmileHandler(DouLongActivity activity)
		{
			myActivity = new WeakReference<DouLongActivity>(activity);
		}
		
		@Override
        public void handleMessage(Message msg) 
		{
			DouLongActivity activity = myActivity.get();
			
			if(activity == null)
			{
				super.handleMessage(msg);
				return;
			}
			
			// Only ad messages are acted on. For example, showAD(2, true, "x") queues what=1 with
			// type 2, so SGSDK.showAD gets 2 and a short "x" toast follows.
			if(msg.what == SmileAdHelper.MsgType)
			{
				SmileAdHelper.SmileAdMessage data = (SmileAdHelper.SmileAdMessage)msg.obj;
				SGSDK.showAD(new SGADInfo(), data.type);
				if(data.showToast)
					Toast.makeText(activity, data.toastStr, Toast.LENGTH_SHORT).show();
			}
		}
	}
    
    /**
     * Queues rather than runs, so handleMessage executes later on the handler's thread;
     * Message.obtain takes a pooled message.
     */
    public void SendMessage(int msgType , Object obj)
    {
    	Message msg = Message.obtain();
    	msg.obj = obj;
    	msg.what = msgType;
    	mHandler.sendMessage(msg);
    }
    
    public void SendMessage(Message msg)
    {
    	mHandler.sendMessage(msg);
    }
}
