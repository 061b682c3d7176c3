package solritro.encode.createsecretcode;

import java.io.Serializable;

/**
 * One saved message as a row of STORAGE_MESSAGE; passed between screens under "MESSAGE". The
 * fields start unset, so a row that was never read keeps a null message.
 */
public class ObjMessage implements Serializable {
    private int id;
    private String message;
    private String message_encrypt;
    private int type_encrypt;
    private String password;
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage_encrypt() {
        return message_encrypt;
    }

    public void setMessage_encrypt(String message_encrypt) {
        this.message_encrypt = message_encrypt;
    }

    public int getType_encrypt() {
        return type_encrypt;
    }

    public void setType_encrypt(int type_encrypt) {
        this.type_encrypt = type_encrypt;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
