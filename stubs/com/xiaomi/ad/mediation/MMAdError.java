package com.xiaomi.ad.mediation;

/** 替身（stand-in）：小米广告SDK的错误码。 */
public class MMAdError {
    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + "}";
    }
}
