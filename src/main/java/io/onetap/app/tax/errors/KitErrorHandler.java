/*
 * Sorts throwables into ErrorResult categories for subclasses that implement ExceptionMapper. Only
 * ApiError gets a category other than NOT_API_ERROR. An SSL handshake failure found two causes
 * deep takes priority over the error's type. UNAUTHENTICATED and CLIENT types are narrowed further
 * by the error key, and unknown keys become SILENT.
 */
package io.onetap.app.tax.errors;

import app.errors.ExceptionMapper;

import io.onetap.kit.api.call.ApiError;

import javax.net.ssl.SSLHandshakeException;

public abstract class KitErrorHandler implements ExceptionMapper {

    public enum ErrorResult {
        NOT_API_ERROR,
        UNSAFE_CONNECTION,
        UNAUTHENTICATED,
        NETWORK,
        SERVER,
        CLIENT,
        SILENT,
    }

    public ErrorResult classify(Throwable throwable) {

        if (throwable instanceof ApiError) {

            ApiError apiError = (ApiError) throwable;

            // Only the cause's cause is inspected. For example, ApiError → IOException →
            // SSLHandshakeException gives UNSAFE_CONNECTION, but an SSLHandshakeException as the
            // direct cause does not.
            if (apiError.getCause() != null
                    && apiError.getCause().getCause() != null
                    && apiError.getCause().getCause() instanceof SSLHandshakeException) {
                return ErrorResult.UNSAFE_CONNECTION;
            }

            // The SSL check above returns first, so a handshake failure is UNSAFE_CONNECTION
            // whatever type the error carries. INTERNAL maps to SILENT, and any type without a
            // case becomes NOT_API_ERROR.
            switch (apiError.getType()) {
                case NETWORK:
                    return ErrorResult.NETWORK;
                case SERVER:
                    return ErrorResult.SERVER;
                case INTERNAL:
                    return ErrorResult.SILENT;
                case UNAUTHENTICATED:
                    return classifyTokenError(apiError);
                case CLIENT:
                    return classifyClientError(apiError);
                default:
                    return ErrorResult.NOT_API_ERROR;
            }
        }
        return ErrorResult.NOT_API_ERROR;
    }

    public final ErrorResult classifyTokenError(ApiError error) {
        // A switch on a String needs a non-null key; a null key throws NullPointerException.
        // TOKEN_EXPIRED is listed but shares the default, so only TOKEN_INVALID gives
        // UNAUTHENTICATED.
        switch (error.getKey()) {
            case "TOKEN_INVALID":
                return ErrorResult.UNAUTHENTICATED;
            case "TOKEN_EXPIRED":
            default:
                return ErrorResult.SILENT;
        }
    }

    public final ErrorResult classifyClientError(ApiError error) {
        // Only these three keys give CLIENT; every other client key becomes SILENT. This key must
        // also be non-null for the switch.
        switch (error.getKey()) {
            case "VALIDATION_FAILED":
            case "NOT_FOUND":
            case "EMAIL_ALREADY_TAKEN":
                return ErrorResult.CLIENT;
            default:
                return ErrorResult.SILENT;
        }
    }
}
