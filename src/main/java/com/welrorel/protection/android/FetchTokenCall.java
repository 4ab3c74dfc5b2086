package com.welrorel.protection.android;

import com.welrorel.protection.functional.Mapper;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Outcome;
import com.welrorel.protection.functional.Provider;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.Timed;
import com.welrorel.protection.model.Token;

/**
 * One token call: the stored token goes to the remote source, and a token it gives is stored.
 */
final class FetchTokenCall implements Provider<Timed<Outcome<Token, ProtectionException>>> {
    private final Mapper<Maybe<Token>, Timed<Outcome<Token, ProtectionException>>> remote;
    private final Provider<Maybe<Token>> stored;
    private final Receiver<Token> store;
    private final boolean trace;
    private final Receiver<String> logger;
    private final Provider<Long> clock;

    FetchTokenCall(Mapper<Maybe<Token>, Timed<Outcome<Token, ProtectionException>>> remote, Provider<Maybe<Token>> stored,
            Receiver<Token> store, boolean trace, Receiver<String> logger, Provider<Long> clock) {
        this.remote = remote;
        this.stored = stored;
        this.store = store;
        this.trace = trace;
        this.logger = logger;
        this.clock = clock;
    }

    @Override
    public Timed<Outcome<Token, ProtectionException>> get() {
        return Protection.callExecuteAndHandle(remote, stored, store, trace, logger, clock);
    }
}
