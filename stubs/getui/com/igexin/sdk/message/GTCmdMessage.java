// Stand-in for the Getui SDK com.igexin.sdk.message.GTCmdMessage: the result of a Getui command (bind alias, ...),
// by its action code.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
    public static final int THIRDPART_FEEDBACK = 10006;
    public static final int BIND_ALIAS_RESULT = 10010;
    public static final int UNBIND_ALIAS_RESULT = 10011;

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
