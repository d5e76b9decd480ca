package com.common.myfont.billing.result;

/**
 * The answer to a store query: successful when the query went through and found what was asked.
 */
public final class QueryResult<T> {
    private final boolean successful;
    private final T value;

    public QueryResult(boolean successful, T value) {
        this.successful = successful;
        this.value = value;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getValue() {
        return value;
    }

    public interface Callback<T> {
        void onResult(QueryResult<T> result);
    }
}
