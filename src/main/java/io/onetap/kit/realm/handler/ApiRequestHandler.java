package io.onetap.kit.realm.handler;

import app.network.ApiClient;

import app.network.call.ApiCall;
import app.network.call.ApiCallback;

import app.realm.JsonRealmMapper;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

import result.AcknowledgementResult;

import retrofit2.Response;

import rx.Subscriber;

/**
 * An abstract task handler
 *
 * @param <T> the type of data the handler returns.
 */
abstract public class ApiRequestHandler<T> extends AbstractHandler implements ApiCallback<T> {
	public ApiClient api;
	public ApiCall<T> call;
	
	
	/**
	 * Instantiate a new {@link ApiRequestHandler}
	 *
	 * @param task          The task entity
	 * @param realmManager  The {@link RealmManager}
	 */
	public ApiRequestHandler(final RTask task, final RealmManager realmManager) {
		super(task, realmManager);
		api = realmManager.getSettings().getApiClient();
	}
	

	
	/**
	 * Handle successful execution and data storage. You also want to prepare the result if needed
	 *
	 * @param data          The data that has been returned by the API
	 * @param realm         The Realm instance of the transaction
	 * @throws Throwable    This throwable will be caught and handles accordingly
	 */
	public TaskResult<?> handleSuccess(final T data, final Realm realm) throws Throwable {
		// By default the result is null data passed through AcknowledgementResult.
		return new TaskResult<>(null, AcknowledgementResult.class);
	}

	public Subscriber<T> getNewSubscriber() {
		return new Subscriber<T>() {
			@Override
			public void onCompleted() {
				// empty
			}

			@Override
			public void onError(Throwable e) {
				// Non-API throwables are wrapped so the error path always receives an ApiError.
				if (e instanceof ApiError) {
					postError((ApiError)e);
				} else {
					postError(new ApiError("Unknown Error", e));
				}
			}

			@Override
			public void onNext(T data) {
				// Data from a subscriber has no Response, so success sees it as null.
				success(data, null);
			}
		};
	}

	public JsonRealmMapper getSerialiser(Realm realm) {
		return new JsonRealmMapper(realm);
	}
	
	/**
	 * Cancel the worker
	 */
	public void cancel() {
		if (call != null) {
			call.cancel();
		}
	}


	@Override
	public void success(final T deserialized, final Response<T> response) {
		// result is set inside the async transaction and read by postSuccess, which is posted only
		// after that transaction commits.
		post(() -> {
			// IMPORTANT! Perform the operation on a new realm instance outside this closure
			final Realm realm = Realm.getDefaultInstance();

			realm.executeTransactionAsync((transactionRealm) -> {

				// Handle the success response
				try {
					// Execute task
					result = handleSuccess(deserialized, transactionRealm);
				} catch (Throwable throwable) {
					// Was this a custom error?
					if (throwable instanceof ApiError) {
						// An ApiError is rethrown unchanged so its type still drives the retry
						// decision.
						throw (ApiError) throwable;
					}
					
					throw new ApiError(String.format("Error handling success for %s with response %s", this, response), throwable);
				}
			}, () -> {
				// The Realm is closed in both completion callbacks, because it was opened for this
				// transaction only.
				realm.close();
				
				// Great we've got a result, mark the task as successful
				postSuccess();
			}, (throwable) -> {
				realm.close();
				if (throwable instanceof ApiError) {
					postError((ApiError) throwable);
				} else {
					postError(new ApiError("Error executing transaction async", throwable));
				}
			});
		});
	}

	/**
	 * All error kinds share one path. shouldRetryTask decides by error type which of them are
	 * retried.
	 */
	@Override
	public void serverError(ApiError error) {
		postError(error);
	}

	@Override
	public void networkError(ApiError error) {
		postError(error);
	}

	@Override
	public void clientError(ApiError error) {
		postError(error);
	}

	@Override
	public void unauthenticated(ApiError error) {
		postError(error);
	}

	@Override
	public void unexpectedError(ApiError error) {
		postError(error);
	}
}
