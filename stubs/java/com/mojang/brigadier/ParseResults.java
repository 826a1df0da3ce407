// Stand-in for Brigadier's ParseResults: the parsed context and the errors met while parsing.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;
import java.util.Map;

public class ParseResults<S> {
    private final CommandContextBuilder<S> context;
    private final Map<String, Exception> exceptions;

    public ParseResults(CommandContextBuilder<S> context, Map<String, Exception> exceptions) {
        this.context = context;
        this.exceptions = exceptions;
    }

    public CommandContextBuilder<S> getContext() {
        return context;
    }

    public Map<String, Exception> getExceptions() {
        return exceptions;
    }
}
