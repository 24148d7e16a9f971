package com.cylebex.enlighten.api;

/**
 * The status part of the envelope, read before the payload. Code 0 is success; codes from 20000 to
 * 29999 are successful answers that carry a login outcome (see CODE_STATUS).
 */
public class HttpStatus {
    public int code;
    public String message;

    public boolean isSuccess() {
        return code == 0 || (code >= 20000 && code < 30000);
    }

    public enum CODE_STATUS {
        IS_SUCCESS, TO_BIND_PHONE_LOGIN, CONFLICT_WHEN_MERGE, VALID_WHEN_MERGE, OTHER;

        public boolean calculate(int code) {
            return of(code) == this;
        }

        static CODE_STATUS of(int code) {
            switch (code) {
                case 0:
                case 20000:
                    return IS_SUCCESS;
                case 20001:
                    return TO_BIND_PHONE_LOGIN;
                case 20002:
                    return CONFLICT_WHEN_MERGE;
                case 20003:
                    return VALID_WHEN_MERGE;
                default:
                    return OTHER;
            }
        }
    }
}
