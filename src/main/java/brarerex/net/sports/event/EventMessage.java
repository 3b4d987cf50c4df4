package brarerex.net.sports.event;

/**
 * EventBus message: the type says what to do, the data carries what it needs.
 */
public class EventMessage {
    private int type;
    /**
     * Its class depends on the type, so receivers cast to match it.
     */
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
