/*
 * Contract for a chain step: a handler reads state and response from the context and calls proceed
 * with itself to pass control on.
 */
package com.lorradex.chain;

import com.lorradex.response.AdResponse;
import com.lorradex.state.LoadState;

public interface Handler2 {
    public void handle(Context2 context2);
    public interface Context2{

        public AdResponse getResponse();
        public LoadState getState();
        void proceed(Handler2 handler2);
    }
}
