/*
 * Holds one server reply: a numeric code, a message, typed content and a total. isSuccess turns
 * the code into a yes or no with side effects, so each call may toast again: 200 is success, 1004
 * clears the user and posts events, and any other code shows msg.
 */
package brarerex.net.sports.network;

import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

import brarerex.net.sports.R;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.event.EventMessage;

public class HttpResult<T> implements Serializable {
    private int code;
    private String msg = "";
    private T content;
    private int total;

    public int getCode() {
        return code;
    }

    public String getErrorInfo() {
        // Both branches fall through to returning msg, so the result is msg for every code.
        switch (code) {
            default:
                break;
            case 300:
                break;
        }

        return msg;
    }

    public String getMsg() {
        return msg;
    }

    public T getContent() {
        return content;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSuccess() {
        boolean isSuccess = false;
        if (code == 1004) {
            SportsApplication.getInstance().clearUser();
            EventMessage event = new EventMessage();
            event.setType(15);
            EventBus.getDefault().post(event);
            // The same event object is posted twice, first as type 15 and then changed to -1.
            event.setType(-1);
            EventBus.getDefault().post(event);
            Toast.makeText(SportsApplication.getInstance(), R.string.userError, Toast.LENGTH_SHORT).show();
        } else if (code == 200) {
            isSuccess = true;
        } else {
            Toast.makeText(SportsApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }
        return isSuccess;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
