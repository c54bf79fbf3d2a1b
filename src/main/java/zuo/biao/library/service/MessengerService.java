/*
 * Relays Messages between bound clients: a client registers its reply Messenger under an integer
 * key, and every other message is copied and forwarded to the Messenger registered under its arg2.
 * ReplyHandler keeps that registry in clientMessengers, so a sender must know the target's key,
 * and a target must register before anything is sent to it, or those messages are dropped.
 */
package zuo.biao.library.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.HashMap;

import zuo.biao.library.util.ZLog;

public class MessengerService extends Service {
    public MessengerService() {
    }

    /**
     * Every bound client gets this Messenger's binder, so all incoming messages run through one
     * ReplyHandler on the main looper where the service is created.
     */
    public Messenger messenger = new Messenger(new ReplyHandler());
    /**
     * Maps the boxed arg1 of a register message to that message's replyTo; registering the same
     * key again replaces the earlier Messenger.
     */
    public HashMap clientMessengers = new HashMap();//key:手机pid，value:对应手机pid的客服端messenger

    //手机发来注册消息:WHAT_REGISTER: '手机pid':arg1   '原消息':replyTo (包含其pid)
    //service回复的消息:what: replyTo对应appPid:arg2 原消息:data(包含原数据)
    public final static int WHAT_REGISTER = 0;//identify
    public final static int WHAT_TOKEN_INCORRECT = 1;//AUTH
    public final static int WHAT_TOKEN_GET = 103;//auth
    public final static int WHAT_TOKEN_REFRESH = 104;//get Token
    public final static int WHAT_CURRENT_DEVICE = 105;//获得SP中保存的token对应的sn
    public final static int WHAT_ADD_DEVICE = 106;//add sn token
    public final static int WHAT_REFRESH_DEVICE_STATUS = 107;//get device status by sn
    public final static int WHAT_REFRESH_DEVICE_CONNECTED = 108;//get drive connected by sn
    public final static int WHAT_REFRESH_DEVICE_SETTINGS = 109;//get devices settings by sn
    public final static int WHAT_REFRESH_DEVICE = 110;//刷新device到sharepreference
    public final static int WHAT_CONNECT_DEVICE = 111;//连接到devices name|mac


    public final static int WHAT_BLE_SCAN_DEVICE = 112;//扫描附近的连接设备 list<device>


    //Camera发送给activity的信息
    //Camera发来回复的消息:what:原消息what,    replyTo: Camera:null activity：pid：arg2，source:TO_SERVICE
    //service回复的消息what:原消息what: replyTo对应appPid:arg2:FROM_CAMERA
    public final static int TO_SERVICE = 0;
    public final static int TO_CAMERA_APP = 1;
    public final static int TO_CAMERA_WIFI = 2;
    public final static int TO_CAMERA_CELLULAR = 3;
    public final static int FROM_SERVICE = 0;
    public final static int FROM_CAMERA_APP = 1;
    public final static int FROM_CAMERA_WIFI = 2;
    public final static int FROM_CAMERA_CELLULAR = 3;
    public final static int WHAT_DEVICE_CONNECT = 101;//连接到InetSocket(实际执行命令)
    public final static int WHAT_DEVICE_DISCONNECT = 102;//断开当前连接到InetSocket(实际执行命令)


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    //主要用来注册和从service向上层对象发送消息
    public class ReplyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //收到的是注册消息
            if (msg.what == WHAT_REGISTER) {
                //当收到的是注册消息
                //在处理结果消息存入对应token的客户端，手机端，app
                ZLog.i("MessengerService register Reply To");
                //key:手机pid,   value:对应手机pid的客服端messenger
                clientMessengers.put(msg.arg1, msg.replyTo);
            } else {
                // Routes by arg2: a message with what 107 and arg2 42 goes to the Messenger
                // registered with arg1 42, and an unknown key drops it silently.
                Messenger clientMessenger = (Messenger) clientMessengers.get(msg.arg2);
                if (clientMessenger == null) return;
                try {
                    // A fresh Message is needed because the incoming one is recycled after
                    // handleMessage returns; what, arg1, arg2 and the data Bundle are copied, but
                    // replyTo and obj are not.
                    Message message = Message.obtain(null, msg.what, msg.arg1, msg.arg2);
                    message.setData(msg.getData());
                    clientMessenger.send(message);
                } catch (RemoteException e) {
                    // A RemoteException, such as from a client whose process has died, is only
                    // printed, and that client's entry stays in the map.
                    e.printStackTrace();
                }
            }
        }
    }
}
