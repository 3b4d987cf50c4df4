/*
 * Runs one socket.io chat connection inside a bound Android service and turns its traffic into
 * events and database rows. onBind builds the socket from the "query" and "chat_url" extras,
 * registers the listeners and connects. The public send methods then emit on the "message" event
 * through sendMessage, sendRequest or the socket directly. Acks and server pushes handled by
 * messageListener are turned into SocketConnectMessage objects posted to EventBus, often with an
 * IMSQLManager write beside them. Outgoing chat messages are tracked by tag in timerMap:
 * addTimerTask starts a 60-second timeout, a success ack in sendMessage cancels it, and an expiry
 * posts MESSAGE_SEND_FAILED and records the tag in listFailureTag. onBind has to run before the
 * other methods, since it creates the socket and sets eventBus, and onDestroy tears things down in
 * a fixed order.
 */
package com.zaldarix.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.zaldarix.internet.SocketRequestParams;
import com.zaldarix.model.Agent;
import com.zaldarix.model.IMMessage;
import com.zaldarix.model.MessageType;
import com.zaldarix.model.SocketConnectMessage;
import com.zaldarix.model.SocketStatus;
import com.zaldarix.model.Upload;
import com.cyvelix.db.IMSQLManager;
import com.cyvelix.model.service.EntityBuilder;
import com.cyvelix.model.service.KFSDKEntityBuilder;
import com.cyvelix.model.service.ModelManager;
import com.cyvelix.utils.SDKPreference;
import com.cyvelix.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.support.event.EventBus;
import org.support.socket.client.Ack;
import org.support.socket.client.IO;
import org.support.socket.client.Socket;
import org.support.socket.emitter.Emitter;

/**
 * Callers obtain this instance from MyBinder.getService() after binding and call its public
 * methods directly; the connection opened in onBind is closed again in onDestroy.
 */
public class MessageService extends BaseService {
    public static final String TAG = "KF5测试";

    public MessageService() {
    }

    /**
     * One binder is created per service instance and returned from every onBind call, so all bound
     * clients reach the same MessageService.
     */
    private IBinder mBinder = new MyBinder();
    /**
     * Created in onBind. sendMessage and sendRequest skip the emit while it is null, whereas
     * getSDKSetting, sendAIMessage, sendRatingRequest and offConnect call it inside try blocks
     * that catch and print the resulting exception.
     */
    private Socket socket;
    //客户端与服务器端的连接信息
    private String query;
    //欢迎语
    private String welcomeMsg;
    /**
     * Set from EventBus.getDefault() in onBind; several callbacks below call EventBus.getDefault()
     * directly instead of using this field.
     */
    private EventBus eventBus;
    /**
     * Maps each pending message tag to the Timer that will report its timeout; read and written
     * only inside the synchronized methods addTimerTask, removeTimerTask and removeAllTimerTasks.
     */
    private TreeMap<String, Timer> timerMap = new TreeMap<>();
    /**
     * Tags whose 60-second timeout has fired. The timer thread adds to it and the success ack in
     * sendMessage removes from it, each while holding the list's own lock, since those run on
     * different threads.
     */
    private List<String> listFailureTag = new ArrayList<>();

    /**
     * Binder handed to bound clients; getService returns the enclosing service object itself, so
     * calls go straight to this instance rather than through an IPC interface.
     */
    public class MyBinder extends Binder {

        public MessageService getService() {
            return MessageService.this;
        }
    }


    /**
     * Reads "query" and "chat_url" from the binding intent, builds the socket with those options,
     * registers all eleven listeners and starts connecting. forceNew asks IO for a fresh
     * connection instead of reusing one for the same URL, reconnectionDelay is 5000 ms, and
     * transports lists websocket before polling. Any exception here, such as a malformed URL, is
     * printed and the binder is still returned, in which case socket stays null and the send
     * methods cannot emit.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "service onbind");
        try {
            query = intent.getStringExtra("query");
            //socket.io 连接设置
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.query = query;
            options.reconnectionDelay = 5000;
            options.transports = new String[]{"websocket", "polling"};
            String chatUrl = intent.getStringExtra("chat_url");
            socket = IO.socket(chatUrl, options);
            // The listeners are attached before connect() so that the first connect, which
            // triggers getSDKSetting through connectListener, does not arrive before a handler
            // exists.
            socket.on("connect", connectListener);
            socket.on("connect_error", connectErrorListener);
            socket.on("connect_timeout", timeoutListener);
            socket.on("disconnect", disconnectListener);
            socket.on("error", errorListener);
            socket.on("message", messageListener);
            socket.on("reconnect", reconnectListener);
            socket.on("reconnect_attempt", reconnectAttemptListener);
            socket.on("reconnect_error", reconnectErrorListener);
            socket.on("reconnect_failed", reconnectFailedListener);
            socket.on("reconnecting", reconnectingListener);
            // Connecting is asynchronous: this call returns at once and the outcome arrives later
            // on the connect, connect_error or connect_timeout listener.
            socket.connect();
            eventBus = EventBus.getDefault();
            IMSQLManager.getLastMessageId(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBinder;
    }

    /**
     * Teardown runs in a fixed order. The offline notice is emitted while the socket is still
     * connected, offConnect then detaches the listeners and disconnects, removeAllTimerTasks
     * cancels pending timeouts so no MESSAGE_SEND_FAILED event or -1 status write follows the
     * service's end, and IMSQLManager.reset runs last. Emitting after offConnect would hand the
     * notice to a socket already told to disconnect.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "service destroy");
        try {
            sendMessage(SocketRequestParams.getOffLineMessageParams());
            offConnect();
            removeAllTimerTasks();
            IMSQLManager.reset(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送消息
     *
     * @param imMessage
     */

    public void sendTextMessage(final IMMessage imMessage) {
        if (null == imMessage) {
            Log.e(TAG, "IMMessage can not be null");
            return;
        }
        // Emits the text under the message's tag (getValue()), starts its timeout with saveData
        // true, then inserts the row. The success ack in sendMessage updates that row by tag; if
        // no ack comes within 60 s, addTimerTask marks the row -1 and posts MESSAGE_SEND_FAILED
        // with the tag.
        try {
            sendMessage(SocketRequestParams.getSendMessagesParams(imMessage.getMessage(), imMessage.getValue()));
            addTimerTask(imMessage.getValue(), true);
            IMSQLManager.insertMessage(getApplicationContext(), imMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*文本消息重发列表的消息*/
    public void resendTextMessage(final IMMessage imMessage) {
        // Sends again under the existing tag without touching the database, so the row written by
        // the first send is the one the ack or the timeout updates. If the first timeout for this
        // tag is still pending, addTimerTask returns early and the original 60-second deadline
        // keeps running.
        if (null == imMessage) {
            Log.e(TAG, "IMMessage can not be null");
            return;
        }
        //发送消息
        try {
            sendMessage(SocketRequestParams.getSendMessagesParams(imMessage.getMessage(), imMessage.getValue()));
            addTimerTask(imMessage.getValue(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the row. The image send itself is sendImageMessage, which writes the upload
     * token onto the row with the same tag.
     */
    public void saveImageMessageToDB(IMMessage imMessage) {
        IMSQLManager.insertMessage(getApplicationContext(), imMessage);
    }

    /**
     * Voice counterpart of saveImageMessageToDB; sendVoiceMessage later writes the upload token
     * onto the row with the matching tag.
     */
    public void saveVoiceMessageToDB(IMMessage imMessage) {
        IMSQLManager.insertMessage(getApplicationContext(), imMessage);
    }

    /**
     * Replaces a failed voice message: the row under oldTag is deleted, the upload is announced
     * again under the message's new tag, a row for the new tag is inserted and its timeout
     * started. Example: oldTag "v1" and getValue() "v2" remove row "v1" and add row "v2", whose
     * status the ack or the timeout then settles. The emptiness check covers the token and the new
     * tag but not oldTag.
     */
    public void resendVoiceMessage(IMMessage imMessage, String uploadToken, String oldTag) {
        if (TextUtils.isEmpty(uploadToken) || TextUtils.isEmpty(imMessage.getValue())) {
            Log.e(TAG, "token or tag can not be null");
            return;
        }
        try {
            IMSQLManager.deleteMessageByTag(getApplicationContext(), oldTag);
            //发送信息给服务器端
            sendMessage(SocketRequestParams.getSendVoiceUploadParams(uploadToken, imMessage.getValue()));
            IMSQLManager.insertMessage(getApplicationContext(), imMessage);
            addTimerTask(imMessage.getValue(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Requests the SDK settings and reports the outcome; connectListener calls it on a first
     * connect. Success posts EVENT_CONNECT carrying the parsed JSON object, so EVENT_CONNECT
     * follows the settings reply rather than the raw socket connect, while an error posts
     * EVENT_ERROR with the error text.
     */
    public void getSDKSetting() {
        try {
            socket.emit("message", SocketRequestParams.getSettingParams(), new Ack() {
                @Override
                public void call(Object... args) {
                    // Acks here use an error-first layout: args[0] holds the error and args[1] the
                    // result, the same layout the other acks in this class test.
                    if (args[0] != null) {
                        //获取sdk设置接口调用失败
                        eventBus.post(new SocketConnectMessage(SocketStatus.EVENT_ERROR, args[0].toString()));
                    } else if (args[1] != null) {
                        try {
                            //获取sdk设置接口调用成功
                            JSONObject jsonObject = new JSONObject(args[1].toString());
                            if (jsonObject.has("welcome_msg")) {
                                // Kept for getWelcomeMsg. If the settings lack welcome_msg, the
                                // previous value stays.
                                welcomeMsg = jsonObject.getString("welcome_msg");
                            }
                            SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                            socketConnectMessage.setStatus(SocketStatus.EVENT_CONNECT);
                            socketConnectMessage.setObject(jsonObject);//此处需要jsonObject
                            eventBus.post(socketConnectMessage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*获取欢迎词*/
    public void getWelcomeMsg(MessageType messageType) {
        // Builds a welcome message locally from the welcomeMsg cached by getSDKSetting; nothing is
        // sent to the server or written to the database. It does nothing when no welcome text has
        // been received or messageType is null, and types other than TEXT and AI_MESSAGE fall
        // through the switch without posting.
        try {
            if (!TextUtils.isEmpty(welcomeMsg) && messageType != null) {
                IMMessage imMessage = new IMMessage();
                imMessage.setCom(true);
                imMessage.setMessageType(messageType);
                imMessage.setMessage(welcomeMsg);
                // created is in whole seconds: 12,345 ms gives 12 after integer division, the same
                // unit sendAIMessage uses.
                imMessage.setCreated(System.currentTimeMillis() / 1000);
                SocketConnectMessage socketConnectMessage;
                switch (messageType) {
                    case TEXT:
                        socketConnectMessage = new SocketConnectMessage();
                        socketConnectMessage.setStatus(SocketStatus.MESSAGE_WITH_TEXT_MESSAGE);
                        socketConnectMessage.setObject(imMessage);
                        eventBus.post(socketConnectMessage);
                        break;
                    case AI_MESSAGE:
                        socketConnectMessage = new SocketConnectMessage();
                        socketConnectMessage.setStatus(SocketStatus.AI_MESSAGE_SEND_SUCCESS);
                        socketConnectMessage.setObject(imMessage);
                        eventBus.post(socketConnectMessage);
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*发送AI消息*/

    public void sendAIMessage(String str, final IMMessage imMessage) {
        // Emits the question straight on the socket rather than through sendMessage, so no timeout
        // is started and nothing is stored. Both outcomes set status 0 on the caller's message and
        // post AI_MESSAGE_SEND_SUCCESS; they differ only in the object, an empty String on error
        // versus a new AI_MESSAGE built from the reply text by Utils.dealAIMessage.
        try {
            socket.emit("message", SocketRequestParams.getAIMessageParams(str), new Ack() {
                @Override
                public void call(Object... args) {
                    if (args[0] != null) {
                        imMessage.setStatus(0);
                        //AI消息请求失败
                        SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                        socketConnectMessage.setStatus(SocketStatus.AI_MESSAGE_SEND_SUCCESS);
                        socketConnectMessage.setObject("");
                        eventBus.post(socketConnectMessage);
                    } else {
                        try {
                            imMessage.setStatus(0);
                            //AI消息请求成功
                            IMMessage aiMessage = new IMMessage();
                            aiMessage.setMessageType(MessageType.AI_MESSAGE);
                            aiMessage.setCreated(System.currentTimeMillis() / 1000);
                            aiMessage.setCom(true);
                            aiMessage.setMessage(Utils.dealAIMessage(args[1].toString()));
                            SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                            socketConnectMessage.setStatus(SocketStatus.AI_MESSAGE_SEND_SUCCESS);
                            socketConnectMessage.setObject(aiMessage);
                            eventBus.post(socketConnectMessage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Announces an already uploaded image under its tag, records the upload token on the stored
     * row with that tag and starts the 60-second timeout. This method inserts no row;
     * saveImageMessageToDB is the insert for images. An empty token or tag logs an error and sends
     * nothing.
     */
    public void sendImageMessage(String token, String tag) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(tag)) {
            Log.e(TAG, "token or tag can not be null");
            return;
        }
        try {
            //发送信息给服务器端
            sendMessage(SocketRequestParams.getSendImageUploadParams(token, tag));
            updateUploadTokenByTag(token, tag);
            addTimerTask(tag, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Voice counterpart of sendImageMessage with the same order of steps: emit under the tag,
     * record the token on that row, start the timeout.
     */
    public void sendVoiceMessage(String uploadToken, String tag) {
        if (TextUtils.isEmpty(uploadToken) || TextUtils.isEmpty(tag)) {
            Log.e(TAG, "token or tag can not be null");
            return;
        }
        try {
            sendMessage(SocketRequestParams.getSendVoiceUploadParams(uploadToken, tag));
            updateUploadTokenByTag(uploadToken, tag);
            addTimerTask(tag, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Retries an image under a fresh tag: emits with newTag, starts newTag's timeout and then
     * deletes the row stored under oldTag. It inserts no row for newTag, so the ack's update and
     * the timeout's status write reach a row for newTag only if one has been stored separately.
     * Only token and oldTag are checked for emptiness.
     */
    public void resendImageMessage(String token, String oldTag, String newTag) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(oldTag)) {
            Log.e(TAG, "token or tag can not be null");
            return;
        }
        try {
            //发送信息给服务器端
            sendMessage(SocketRequestParams.getSendImageUploadParams(token, newTag));
            addTimerTask(newTag, true);
            IMSQLManager.deleteMessageByTag(getApplicationContext(), oldTag);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /*发送满意度评价给服务器端*/
    public void sendRatingRequest(int rating) {
        // Only a successful ack posts MESSAGE_WITH_RATING_SUCCESS, and it carries no object; an
        // error ack posts nothing, so a rejected rating produces no event. No timeout is started
        // for ratings.
        try {
            socket.emit("message", SocketRequestParams.getRatingParams(rating), new Ack() {
                @Override
                public void call(Object... args) {
                    if (args[0] == null) {
                        //评价成功
                        SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                        socketConnectMessage.setStatus(SocketStatus.MESSAGE_WITH_RATING_SUCCESS);
                        EventBus.getDefault().post(socketConnectMessage);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes the stored row only; a timeout started for the same tag stays in timerMap until it
     * fires or is cancelled.
     */
    public void deleteMessageByTag(String tag) {
        IMSQLManager.deleteMessageByTag(getApplicationContext(), tag);
    }


    /**
     * Resend variant that replaces the stored row: the old row is removed by its content and the
     * given tag, the text is emitted under the message's current tag, its timeout started, and a
     * fresh row inserted. The one-argument resendTextMessage, by contrast, keeps the existing row.
     */
    public void resendTextMessage(IMMessage imMessage, String tag) {
        if (null == imMessage) {
            Log.e(TAG, "IMMessage can not be null");
            return;
        }
        //发送消息
        try {
            IMSQLManager.deleteMessageByMarkAndContent(getApplicationContext(), imMessage.getMessage(), tag);
            sendMessage(SocketRequestParams.getSendMessagesParams(imMessage.getMessage(), imMessage.getValue()));
            addTimerTask(imMessage.getValue(), true);
            IMSQLManager.insertMessage(getApplicationContext(), imMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Passes lastCreatedTime straight to IMSQLManager.getPageMessages; how many rows a page holds
     * and how the time bounds it are decided there.
     */
    public List<IMMessage> getLastPagesMessage(long lastCreatedTime) {
        return IMSQLManager.getPageMessages(getApplicationContext(), lastCreatedTime);
    }

    /**
     * Writes a send status for the tag; addTimerTask writes -1 through the same IMSQLManager call
     * when a send times out.
     */
    public void updateSendStatusByTag(String tag, int status) {
        IMSQLManager.updateMessageSendStatus(getApplicationContext(), tag, status);
    }

    /**
     * The public order is (token, tag) but IMSQLManager.updateUploadTokenByTag takes the tag
     * before the token; swapping them here would store the token under the wrong key.
     */
    public void updateUploadTokenByTag(String token, String tag) {
        IMSQLManager.updateUploadTokenByTag(getApplicationContext(), tag, token);
    }


    /**
     * @param tag      发送的消息的唯一标志
     * @param saveData 超时后是否更新数据库中的发送状态
     * @description 发送消息一分钟超时（超时计时器的添加及数据的保存）
     */
    private synchronized void addTimerTask(final String tag, final boolean saveData) {
        // Synchronized on the service so the containsKey check and the put cannot interleave with
        // removeTimerTask or removeAllTimerTasks. The delay is 60 * 1000 = 60,000 ms. With
        // saveData false, as from sendMessageWhenInQueue, the timeout still posts
        // MESSAGE_SEND_FAILED and records the tag but leaves the database alone.
        try {
            // The map entry is dropped when the task fires, by removeTimerTask or by removeAllTimerTasks,
            // so until then a second call with the same tag starts no new timer.
            if (timerMap.containsKey(tag)) {
                return;
            }
            // java.util.Timer runs its tasks on a thread of its own, so one such thread exists per
            // pending tag until cancel() ends it; the failure event below is therefore posted from
            // that timer thread.
            Timer timer = new Timer();
            timerMap.put(tag, timer);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Dropping the fired entry lets a resend with the same tag start a new timeout.
                    removeTimerTask(tag);
                    //消息发送失败
                    SocketConnectMessage message = new SocketConnectMessage();
                    // removeTimerTask above cancels this same Timer from inside its own task;
                    // Timer allows that, the running task still finishes, and no further run
                    // follows. The failure event carries the tag string so the failed message can
                    // be matched by tag.
                    message.setStatus(SocketStatus.MESSAGE_SEND_FAILED);
                    message.setObject(tag);
                    eventBus.post(message);
                    //将发送失败的消息Tag保存到发送失败集合中
                    synchronized (listFailureTag) {
                        listFailureTag.add(tag);
                    }
                    // Status -1 marks the stored row as failed; sendMessageWhenInQueue passes
                    // false because its message is held in SDKPreference rather than inserted as a
                    // row by that method.
                    if (saveData) {
                        IMSQLManager.updateMessageSendStatus(getApplicationContext(), tag, -1);
                    }
                }
            }, 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @description 移除发送消息的定时任务
     * @param tag  发送的消息的唯一标志
     */
    private synchronized void removeTimerTask(String tag) {
        // Called from the success ack in sendMessage, from the ack in sendMessageWhenInQueue and
        // from the firing timer itself. An unknown tag returns without effect, so a late ack after
        // a timeout, or a second removal, changes nothing. Cancelling and then removing keeps
        // addTimerTask from seeing a stale entry.
        try {
            //移除定时任务
            Log.i(TAG, "移除计时器");
            if (null == timerMap || !timerMap.containsKey(tag)) {
                return;
            }
            Timer timer = timerMap.get(tag);
            timer.cancel();
            timerMap.remove(tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @description 移除所有定时任务
     */
    private synchronized void removeAllTimerTasks() {
        // Cancels every timer and clears the map in one synchronized pass, used by onDestroy.
        // Cancelled timeouts do not fire, so messages still pending at that moment get neither a
        // failure event nor a -1 status, and listFailureTag is left as it is.
        try {
            //移除定时任务
            Iterator<String> iterator = timerMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Timer timer = timerMap.get(key);
                timer.cancel();
                Log.i(TAG, "移除所有计时器" + key);
            }
            timerMap.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Detaches the same eleven listener objects registered in onBind, then disconnects. onBind is
     * the only place that attaches them, so after this call a later connect on this socket would
     * reach none of this class's handlers.
     */
    public void offConnect() {
        try {
            socket.off("connect", connectListener);
            socket.off("connect_error", connectErrorListener);
            socket.off("connect_timeout", timeoutListener);
            socket.off("disconnect", disconnectListener);
            socket.off("error", errorListener);
            socket.off("message", messageListener);
            socket.off("reconnect", reconnectListener);
            socket.off("reconnect_attempt", reconnectAttemptListener);
            socket.off("reconnect_error", reconnectErrorListener);
            socket.off("reconnect_failed", reconnectFailedListener);
            socket.off("reconnecting", reconnectingListener);
            // The listeners are removed first, so the disconnect this call causes is not forwarded
            // as EVENT_DISCONNECT.
            socket.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*取消排队等待*/
    public void cancelQueueWaiting() {
        // Asks the server to drop the queue place. An error ack is parsed as JSON and its
        // "message" text, or a fixed fallback text when that key is absent, is posted as
        // CANCEL_QUEUE_WAITING_FAILURE; an error that is not JSON is printed and posts nothing. A
        // non-null result posts CANCEL_QUEUE_SUCCESS with an empty string.
        try {
            sendRequest(SocketRequestParams.getCancelQueueParams(), new Ack() {
                @Override
                public void call(Object... args) {
                    if (args[0] != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(args[0].toString());
                            SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                            if (jsonObject.has("message")) {
                                socketConnectMessage.setObject(jsonObject.getString("message"));
                            } else {
                                socketConnectMessage.setObject("取消排队失败");
                            }
                            socketConnectMessage.setStatus(SocketStatus.CANCEL_QUEUE_WAITING_FAILURE);
                            EventBus.getDefault().post(socketConnectMessage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else if (args[1] != null) {
                        //取消排队
                        SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                        socketConnectMessage.setStatus(SocketStatus.CANCEL_QUEUE_SUCCESS);
                        socketConnectMessage.setObject("");
                        eventBus.post(socketConnectMessage);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*发送请求获取客服列表*/
    public void sendGetAgentsRequest() {
        // Requests an agent assignment built by getAgentsAssignParams(null, false). An error with
        // a "message" key posts GET_AGENT_ERROR with that text, and an error without it posts
        // nothing. A successful reply posts CHAT_WAITING_IN_QUEUE with the queue position read
        // from "index".
        try {
            JSONObject jsonObject = SocketRequestParams.getAgentsAssignParams(null, false);
            Ack ack = new Ack() {
                @Override
                public void call(Object... args) {
                    if (args != null && args.length > 0) {
                        try {
                            if (args[0] != null) {
                                JSONObject jsonObject = new JSONObject(args[0].toString());
                                if (jsonObject.has("message")) {
                                    String errorMsg = jsonObject.getString("message");
                                    SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                                    socketConnectMessage.setStatus(SocketStatus.GET_AGENT_ERROR);
                                    socketConnectMessage.setObject(errorMsg);
                                    EventBus.getDefault().post(socketConnectMessage);
                                }

                            } else {
                                //分配成功
                                JSONObject newObj = new JSONObject(args[1].toString());
                                // Default when the reply has no "index": a result of {"index":3}
                                // posts 3, while {} posts -1.
                                int position = -1;
                                if (newObj.has("index")) {
                                    position = newObj.getInt("index");
                                }
                                SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                                socketConnectMessage.setStatus(SocketStatus.CHAT_WAITING_IN_QUEUE);
                                socketConnectMessage.setObject(position);
                                EventBus.getDefault().post(socketConnectMessage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            };
            sendRequest(jsonObject, ack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches history from fromId in the given order and direction; the parameters are sent as a
     * JSON string, not as the JSONObject itself. On success the whole built list is posted first,
     * then stored message by message with filtering; an error ack posts nothing.
     */
    public void sendSynchronizationMessagesRequest(int fromId, String orderBy, int direction) {
        try {
            JSONObject jsonObject = SocketRequestParams.getHistoryMessagesParams(fromId, orderBy, direction);
            String params = jsonObject.toString();
            sendRequest(params, new Ack() {
                @Override
                public void call(Object... args) {
                    if (args != null && args.length > 0) {
                        try {
                            if (args[0] == null) {
                                //查询 成功
                                JSONObject jsonObject = new JSONObject(args[1].toString());
                                //这里获取历史记录列表
                                List<IMMessage> list = KFSDKEntityBuilder.buildHistoryMessages(jsonObject);

                                // Example with three messages: text id 10 already stored, image
                                // upload id 11 and "amr" upload id 12. The event carries all
                                // three, but only id 11 is inserted: 10 fails the containment
                                // check and 12 is skipped as voice. Null entries and uploads
                                // without an Upload are skipped too, and an empty list posts no
                                // event.
                                if (null != list) {
                                    int size = list.size();
                                    if (size > 0) {
                                        //直接回调list给界面来展示
                                        SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                                        socketConnectMessage.setStatus(SocketStatus.MESSAGE_SYNCHRONIZATION_SUCCESS);
                                        socketConnectMessage.setObject(list);
                                        EventBus.getDefault().post(socketConnectMessage);
                                    }
                                    for (int i = 0; i < size; i++) {
                                        IMMessage imMessage = list.get(i);
                                        if (null == imMessage) {
                                            continue;
                                        }

                                        if (TextUtils.equals("chat.upload", imMessage.getType())) {
                                            //如果当前导入的是音频格式的消息，不保存到数据库

                                            Upload upload = imMessage.getUpload();
                                            if (upload == null) {
                                                continue;
                                            }
                                            if (TextUtils.equals("amr", upload.getType())) {
                                                continue;
                                            }

                                        }

                                        // The check by server id keeps repeated syncs over the
                                        // same range from inserting duplicate rows.
                                        boolean containId = IMSQLManager.isContainThisMessage(getApplicationContext(), imMessage.getId());
                                        if (!containId) {
                                            IMSQLManager.insertMessage(getApplicationContext(), imMessage);
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*客服接入之前发送消息*/
    public void sendMessageWhenInQueue(final IMMessage imMessage) {
        // Sends a message while still queued for an agent. Content and tag are saved in
        // SDKPreference before the send; messageListener later compares incoming messages against
        // that stored tag, inserts the matching one and clears the preference with empty strings.
        // The timeout uses saveData false, since no row is written here.
        try {
            String params = SocketRequestParams.getSendMsgParamsWhenInQueue(imMessage.getMessage(), imMessage.getValue());
            SDKPreference.insertQueueMessage(getApplicationContext(), imMessage.getMessage(), imMessage.getValue());
            addTimerTask(imMessage.getValue(), false);
            sendRequest(params, new Ack() {
                @Override
                public void call(Object... args) {
                    // The timeout is cancelled as soon as an ack arrives, so only a missing or
                    // late ack leads to MESSAGE_SEND_FAILED. Both outcomes post
                    // QUEUE_MESSAGE_SEND_RESULT with the object 1; they differ only in the status
                    // set on the caller's message, -1 for an error and 0 for a result.
                    removeTimerTask(imMessage.getValue());
                    if (args[0] != null) {
                        imMessage.setStatus(-1);
                        SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                        socketConnectMessage.setStatus(SocketStatus.QUEUE_MESSAGE_SEND_RESULT);
                        socketConnectMessage.setObject(1);
                        eventBus.post(socketConnectMessage);
                    } else if (args[1] != null) {
                        imMessage.setStatus(0);
                        SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                        socketConnectMessage.setStatus(SocketStatus.QUEUE_MESSAGE_SEND_RESULT);
                        socketConnectMessage.setObject(1);
                        eventBus.post(socketConnectMessage);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*发送消息*/
    public void sendMessage(Object... object) {
        // Shared send path for text, image and voice messages and for the offline notice from
        // onDestroy. Nothing is sent while socket is null, though callers still start their
        // timeout, which then fires after 60 s. An error ack does nothing here, so a rejected send
        // is reported only by that timeout.
        if (socket != null) {
            socket.emit("message", object, new Ack() {
                @Override
                public void call(Object... args) {
                    if (args[0] == null) {
                        try {
                            // The echoed message's getValue() is used as the tag for every step
                            // below, so it must equal the tag the send was started with for the
                            // timer, the failure entry and the row to be found.
                            IMMessage echoedMessage = KFSDKEntityBuilder.buildMessage(EntityBuilder.safeObject(new JSONObject(args[1].toString()), "message"));
                            //把消息从发送失败的集合中移除（如果存在）
                            synchronized (listFailureTag) {
                                // Lets a send that succeeds after a timeout clear the earlier
                                // failure: tag "t1", added when its timer fired at 60 s, is
                                // removed here once a resend of "t1" is acknowledged.
                                if (listFailureTag.contains(echoedMessage.getValue())) {
                                    listFailureTag.remove(echoedMessage.getValue());
                                }
                            }
                            //移除定时任务
                            removeTimerTask(echoedMessage.getValue());
                            //更新数据库，回调发送消息成功
                            IMSQLManager.updateMessageByTag(getApplicationContext(), echoedMessage.getValue(), echoedMessage);
                            //更新界面UI
                            SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                            socketConnectMessage.setStatus(SocketStatus.MESSAGE_SEND_SUCCESS);
                            socketConnectMessage.setObject(echoedMessage);
                            eventBus.post(socketConnectMessage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

    }

    /**
     * Raw emit on the "message" event with the caller's ack: no timeout, no database write and no
     * failure tracking. params may be a JSONObject or a String, as the callers here pass both, and
     * nothing is sent while socket is null.
     */
    public void sendRequest(Object params, Ack ack) {
        if (socket != null) {
            socket.emit("message", params, ack);
        }
    }

    //socket.io正在重连
    private Emitter.Listener reconnectingListener = new Emitter.Listener() {
        // Like the reconnect, disconnect and timeout listeners below, forwards the first event
        // argument under its own SocketStatus and posts nothing when the event has no arguments.
        @Override
        public void call(Object... object) {
            try {
                if (object != null && object.length > 0)
                    eventBus.post(new SocketConnectMessage(SocketStatus.EVENT_RECONNECTING, object[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    //socket.io重连失败的回调函数
    private Emitter.Listener reconnectFailedListener = new Emitter.Listener() {
        @Override
        public void call(Object... object) {
            try {
                if (object != null && object.length > 0)
                    eventBus.post(new SocketConnectMessage(SocketStatus.EVENT_RECONNECT_FAILED, object[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    };

    //socket.io重连发生错误回调函数
    private Emitter.Listener reconnectErrorListener = new Emitter.Listener() {
        @Override
        public void call(Object... object) {
            try {
                if (object != null && object.length > 0)
                    eventBus.post(new SocketConnectMessage(SocketStatus.EVENT_RECONNECT_ERROR, object[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    //socket.io尝试重连的回调函数
    private Emitter.Listener reconnectAttemptListener = new Emitter.Listener() {
        @Override
        public void call(Object... object) {
            try {
                if (object != null && object.length > 0)
                    eventBus.post(new SocketConnectMessage(SocketStatus.EVENT_RECONNECT_ATTEMPT, object[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Set by reconnectListener and read by connectListener: when true, a connect is reported as
     * EVENT_RECONNECT_SUCCESS and the settings are not fetched again. messageListener resets it on
     * any incoming message, so a connect that comes after a message is treated as a first connect
     * and calls getSDKSetting.
     */
    private boolean isReconnect = false;
    //socket.io当尝试重新连接服务器并且成功的时候回掉
    private Emitter.Listener reconnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... object) {
            try {
                if (object != null && object.length > 0)
                    eventBus.post(new SocketConnectMessage(SocketStatus.EVENT_RECONNECT, object[0]));
                // The flag is set even when the reconnect event carries no arguments and nothing
                // was posted.
                isReconnect = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    //客服间之间消息传递都是通过此监听器的回调实现
    private Emitter.Listener messageListener = new Emitter.Listener() {
        // Dispatches server pushes by the keys inside "value". queue_update is checked on its own,
        // so it can be posted alongside one of the later branches, while "agents", "messages",
        // "agent" and "rating" form one else-if chain: a value with both "agents" and "messages"
        // produces the agent-list event and skips the message handling. A first argument that is
        // null or not JSON posts nothing.
        @Override
        public void call(Object... object) {
            if (isReconnect) {
                isReconnect = false;
            }
            if (object[0] != null) {
                try {
                    JSONObject jsonObject = new JSONObject(object[0].toString());
                    JSONObject value = EntityBuilder.safeObject(jsonObject, "value");
                    if (null != value) {
                        // The whole queue_update object is posted, leaving its size and wait
                        // fields for the subscriber to read.
                        if (value.has("queue_update")) {
                            //{"value":{"queue_update":{"size":2,"min_wait_duration":1,"max_wait_duration":2},"type":"status.push"}}
                            JSONObject objectQueue = value.getJSONObject("queue_update");
                            SocketConnectMessage queueUpdateMessage = new SocketConnectMessage();
                            queueUpdateMessage.setObject(objectQueue);
                            queueUpdateMessage.setStatus(SocketStatus.WAITING_IN_QUEUE_NUM);
                            eventBus.post(queueUpdateMessage);
                        }
                        //分配到客服
                        if (value.has("agents")) {
                            List<Agent> agents = KFSDKEntityBuilder.buildAgents(value);
                            SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                            socketConnectMessage.setStatus(SocketStatus.MESSAGE_WITH_AGENTS);
                            socketConnectMessage.setObject(agents);
                            eventBus.post(socketConnectMessage);
                        } else if (value.has("messages")) {
                            // An agent arriving with messages ends the queue wait. An agent with
                            // id above 0 is posted, and a "welcome_msg" key in the agent triggers
                            // getWelcomeMsg(TEXT), which shows the cached settings welcome text
                            // rather than the agent's own value. If buildAgent returns null, the
                            // messages are skipped as well.
                            if (value.has("agent")) {
                                JSONObject jsonObjectAgent = value.getJSONObject("agent");
                                Agent agent = ModelManager.getInstance().buildAgent(jsonObjectAgent.toString());
                                if (agent != null) {
                                    if (agent.getId() > 0) {
                                        SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                                        socketConnectMessage.setStatus(SocketStatus.QUEUE_WAITING_SUCCESS_AND_GET_AGENT);
                                        socketConnectMessage.setObject(agent);
                                        eventBus.post(socketConnectMessage);
                                        if (jsonObjectAgent.has("welcome_msg")) {
                                            getWelcomeMsg(MessageType.TEXT);
                                        }
                                    }
                                    List<IMMessage> messagesList = KFSDKEntityBuilder.buildMessages(value);
                                    int messageSize = messagesList.size();
                                    // Of these messages only those whose tag matches the queue tag
                                    // saved by sendMessageWhenInQueue are stored; the others are
                                    // neither stored nor posted here. Clearing the preference
                                    // afterwards stops the same tag from matching again.
                                    if (messageSize >= 1) {
                                        for (int i = 0; i < messageSize; i++) {
                                            IMMessage imMessage = messagesList.get(i);
                                            if (TextUtils.equals(SDKPreference.getQueueTag(getApplicationContext()), imMessage.getValue())) {
                                                //讲排队消息插入到数据库中
                                                IMSQLManager.insertMessage(getApplicationContext(), imMessage);
                                                SDKPreference.insertQueueMessage(getApplicationContext(), "", "");
                                            }

                                        }
                                    }

                                }
                            } else {
                                // Plain message push. chat.msg is stored and posted as text;
                                // chat.upload is stored and posted as MESSAGE_WITH_IMAGE when
                                // Utils.isImage accepts the type and as MESSAGE_WITH_TEXT_MESSAGE
                                // otherwise, AMR voice included; chat.system posts the whole outer
                                // JSON as MESSAGE_WITH_AGENT_CHANGE and is then stored. Other
                                // types are dropped, and an upload without an Upload is skipped.
                                List<IMMessage> messagesList = KFSDKEntityBuilder.buildMessages(value);
                                int messageSize = messagesList.size();
                                if (messageSize >= 1) {
                                    for (int i = 0; i < messageSize; i++) {
                                        IMMessage imMessage = messagesList.get(i);
                                        //客服回复的是文本消息
                                        if (TextUtils.equals("chat.msg", imMessage.getType())) {
                                            IMSQLManager.insertMessage(getApplicationContext(), imMessage);
                                            SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                                            socketConnectMessage.setStatus(SocketStatus.MESSAGE_WITH_TEXT_MESSAGE);
                                            socketConnectMessage.setObject(imMessage);
                                            eventBus.post(socketConnectMessage);
                                        }
                                        //客服发送的是图片或者语音
                                        else if (TextUtils.equals("chat.upload", imMessage.getType())) {
                                            Upload upload = imMessage.getUpload();
                                            if (upload == null) {
                                                continue;
                                            }
                                            String uploadType = upload.getType();
                                            // isImage is tested before isAMR, so a type both
                                            // accept is treated as an image.
                                            if (Utils.isImage(uploadType)) {
                                                SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                                                IMSQLManager.insertMessage(getApplicationContext(), imMessage);
                                                socketConnectMessage.setStatus(SocketStatus.MESSAGE_WITH_IMAGE);
                                                socketConnectMessage.setObject(imMessage);
                                                eventBus.post(socketConnectMessage);
                                            } else if (Utils.isAMR(uploadType)) {
                                                IMSQLManager.insertMessage(getApplicationContext(), imMessage);
                                                SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                                                socketConnectMessage.setStatus(SocketStatus.MESSAGE_WITH_TEXT_MESSAGE);
                                                socketConnectMessage.setObject(imMessage);
                                                eventBus.post(socketConnectMessage);
                                            } else {
                                                IMSQLManager.insertMessage(getApplicationContext(), imMessage);
                                                SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                                                socketConnectMessage.setStatus(SocketStatus.MESSAGE_WITH_TEXT_MESSAGE);
                                                socketConnectMessage.setObject(imMessage);
                                                eventBus.post(socketConnectMessage);
                                            }

                                        }
                                        //系统消息
                                        else if (TextUtils.equals("chat.system", imMessage.getType())) {
                                            SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                                            socketConnectMessage.setStatus(SocketStatus.MESSAGE_WITH_AGENT_CHANGE);
                                            // The object is the full received JSON, path and value
                                            // included, not the built IMMessage.
                                            socketConnectMessage.setObject(jsonObject);
                                            EventBus.getDefault().post(socketConnectMessage);
                                            IMSQLManager.insertMessage(getApplicationContext(), imMessage);
                                        }
                                    }
                                }

                            }
                        }

                        //客服变更
                        else if (value.has("agent")) {
                            // Agent change without messages. An agent with id above 0 is posted
                            // and, if the agent JSON has a non-empty "welcome_msg", that text is
                            // posted at once as a text message; this welcome is neither stored nor
                            // given a created time, unlike the one built by getWelcomeMsg. An id
                            // of 0 or below posts MESSAGE_WITH_CHAT_END, and a null agent posts
                            // nothing.
                            JSONObject jsonObjectAgent = value.getJSONObject("agent");
                            Agent agent = ModelManager.getInstance().buildAgent(jsonObjectAgent.toString());
                            if (agent != null) {
                                if (agent.getId() > 0) {
                                    SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                                    socketConnectMessage.setStatus(SocketStatus.QUEUE_WAITING_SUCCESS_AND_GET_AGENT);
                                    socketConnectMessage.setObject(agent);
                                    eventBus.post(socketConnectMessage);
                                    if (jsonObjectAgent.has("welcome_msg")) {
                                        String agentWelcomeMsg = jsonObjectAgent.getString("welcome_msg");
                                        if (!TextUtils.isEmpty(agentWelcomeMsg)) {
                                            IMMessage imMessage = new IMMessage();
                                            imMessage.setCom(true);
                                            imMessage.setMessageType(MessageType.TEXT);
                                            imMessage.setMessage(agentWelcomeMsg);
                                            SocketConnectMessage welcomeMessage = new SocketConnectMessage();
                                            welcomeMessage.setStatus(SocketStatus.MESSAGE_WITH_TEXT_MESSAGE);
                                            welcomeMessage.setObject(imMessage);
                                            eventBus.post(welcomeMessage);
                                        }
                                    }
                                } else {
                                    // Example: an agent whose getId() is 0 ends the chat here
                                    // instead of being announced.
                                    SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                                    socketConnectMessage.setStatus(SocketStatus.MESSAGE_WITH_CHAT_END);
                                    eventBus.post(socketConnectMessage);
                                }
                            }
                        }

                        //客服评价消息
                        else if (value.has("rating")) {
                            // "path" is read from the top-level object, not from value; if it is
                            // missing, getString throws, the catch below prints it and no rating
                            // request is posted. Only "sdk.push" asks for a rating.
                            String path = jsonObject.getString("path");
                            if (!TextUtils.isEmpty(path)) {
                                if (TextUtils.equals("sdk.push", path)) {
                                    SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                                    socketConnectMessage.setStatus(SocketStatus.MESSAGE_WITH_RATING_REQUEST);
                                    eventBus.post(socketConnectMessage);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    //连接发生错误的回调监听器
    private Emitter.Listener errorListener = new Emitter.Listener() {
        // Converts the first argument to text without a length check; an event with no arguments,
        // or a null first argument, throws inside the try and posts nothing.
        @Override
        public void call(Object... object) {
            try {
                eventBus.post(new SocketConnectMessage(SocketStatus.EVENT_ERROR, object[0].toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    //连接断开时的回调监听器
    private Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... object) {
            try {
                if (object != null && object.length > 0)
                    eventBus.post(new SocketConnectMessage(SocketStatus.EVENT_DISCONNECT, object[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    //连接超时的回调监听器
    private Emitter.Listener timeoutListener = new Emitter.Listener() {
        @Override
        public void call(Object... object) {
            try {
                if (object != null && object.length > 0)
                    eventBus.post(new SocketConnectMessage(SocketStatus.EVENT_CONNECT_TIMEOUT, object[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    //连接成功时的回调监听器
    private Emitter.Listener connectListener = new Emitter.Listener() {
        // A first connect fetches settings through getSDKSetting, whose reply posts EVENT_CONNECT.
        // A connect after a reconnect event instead posts EVENT_RECONNECT_SUCCESS with a fixed
        // text and clears the flag, leaving welcomeMsg as last fetched.
        @Override
        public void call(Object... object) {
            try {
                if (isReconnect) {
                    SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                    socketConnectMessage.setStatus(SocketStatus.EVENT_RECONNECT_SUCCESS);
                    socketConnectMessage.setObject("重连成功");
                    eventBus.post(socketConnectMessage);
                    isReconnect = false;
                } else {
                    getSDKSetting();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    //连接失败的回调监听器
    private Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public void call(Object... object) {
            try {
                if (object.length > 0) {
                    eventBus.post(new SocketConnectMessage(SocketStatus.EVENT_CONNECT_ERROR, object[0]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


}
