/*
 * The constructor splits the raw string on ';' and passes each part to valueOf. toString writes
 * the three fields back in the same shape, printing null for any part that was missing.
 */
package com.mivara.client.model.alipay;

/**
 * The result string of an Alipay payment, resultStatus={...};memo={...};result={...}, read into
 * its three parts; a missing part is null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because "resultStatus" also starts with
            // "result"; in the other order the status would land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part);
            } else if (part.startsWith("result")) {
                result = valueOf(part);
            } else if (part.startsWith("memo")) {
                memo = valueOf(part);
            }
        }
    }

    private static String valueOf(String part) {
        // Example: "resultStatus={9000}" gives start 12 + 2 = 14 and end 18, so substring(14, 18)
        // is "9000". Without "={", indexOf is -1, start is 1 and null is returned.
        int start = part.indexOf("={") + 2;
        int end = part.lastIndexOf('}');
        return start < 2 || end < start ? null : part.substring(start, end);
    }

    /**
     * "9000" when paid.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
