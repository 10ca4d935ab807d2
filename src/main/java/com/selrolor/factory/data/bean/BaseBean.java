package com.selrolor.factory.data.bean;

/**
 * The envelope of every server reply: res.status is 0 on success, 1 on a server error (errMsg
 * says which) and 2 when the login has timed out. Replies with a payload extend this class with
 * their own inf field.
 */
public class BaseBean {
    private Res res;

    public Res getRes() {
        return res;
    }

    public void setRes(Res res) {
        this.res = res;
    }

    public static class Res {
        private int status;
        private String errMsg;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }
    }
}
