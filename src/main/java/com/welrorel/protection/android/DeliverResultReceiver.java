package com.welrorel.protection.android;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.Timed;
import com.welrorel.protection.model.Token;

/**
 * Hands a token that a call gave back to the client, timed as the call was.
 */
final class DeliverResultReceiver implements Receiver<Token> {
    private final Protection owner;
    private final Timed result;

    DeliverResultReceiver(Protection owner, Timed result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void accept(Token token) {
        Protection.callDeliverResult(owner, result, token);
    }
}
