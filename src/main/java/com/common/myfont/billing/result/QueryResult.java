package com.common.myfont.billing.result;

/**
 * The answer to a store query: successful when the query went through and found what was asked.
 */
public final class QueryResult<T> {
    private final boolean successful;

    public QueryResult(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public interface Callback<T> {
        void onResult(QueryResult<T> result);
    }
}
