package com.welrorel.protection.android;

import com.welrorel.protection.functional.Provider;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.Timed;
import com.welrorel.protection.model.Token;

/**
 * Logs how old each token handed out is, when the client traces.
 */
final class TraceResultReceiver implements Receiver<Timed<Token>> {
    private final boolean trace;
    private final Receiver<String> logger;
    private final Provider<Long> clock;

    TraceResultReceiver(boolean trace, Receiver<String> logger, Provider<Long> clock) {
        this.trace = trace;
        this.logger = logger;
        this.clock = clock;
    }

    @Override
    public void accept(Timed<Token> result) {
        Protection.callReportResult(trace, logger, clock, result);
    }
}
