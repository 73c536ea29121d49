package io.onetap.kit.realm.handler;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Base64OutputStream;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import reporting.ErrorReporter;

import converter.Converter;

/**
 * An abstract task handler
 */
public abstract class AbstractHandler {
	/**
	 * Every post() runs on the main thread, so the callbacks below are queued in the order they
	 * were posted.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	
	public JsonObject backupData;
	public String uuid;
	public long userId;
	public Date retryCutOffDate;
	
	/**
	 * The Task Params
	 */
	public JsonObject params;
	/**
	 * A potential Realm Manager
	 */
	public RealmManager manager;
	
	/**
	 * The result of the task
	 */
	public TaskResult result;
	
	/**
	 * Instantiate a new {@link AbstractHandler}
	 *
	 * @param task          The task entity
	 * @param realmManager  The {@link RealmManager}
	 */
	public AbstractHandler(final RTask task, final RealmManager realmManager) {
		this.manager = realmManager;
		this.uuid = task.getUuid();
		this.userId = task.getUserId();
		this.params = task.getParamsObject();
		this.backupData = task.getBackupJson();
	}
	
	/**
	 * Perform the task itself
	 * Do not call directly
	 *
	 * @param realm A new Realm instance.
	 * @throws Throwable a potential exception
	 */
	abstract public void perform(Realm realm) throws Throwable;
	
	public void post(Runnable runnable) {
		handler.post(runnable::run);
	}
	

	/**
	 * Called when the task fails and will not be retried.
	 *
	 * @param e the exception
	 */
	public void onApiError(ApiError e, Realm realm) throws Exception {
		// empty
	}
	
	/**
	 * A task is retried only when it is under the manager's retry limit, is not an ONLINE task,
	 * and failed with a NETWORK or SERVER error. Every other error type is final.
	 */
	public boolean shouldRetryTask(final ApiError error, final RTask task) {
		// Does the current task retry-count exceed retry limit?
		if (task.getRetryCount() >= manager.getRetryCount()) {
			return false;
		}
		
		// Do we want to save immediately?
		if (task.getType() == RTask.Type.ONLINE) {
			return false;
		}
		
		// Is this a retryable exception?
		switch (error.getType()) {
			case NETWORK:
			case SERVER:
				return true;
		}
		
		return false;
	}

	/**
	 * Called after the task schedules a new retry for the specific event. Rollback any changes here
	 * @param error                 The {@link ApiError}
	 * @param realm 		        The current {@link Realm}
	 */
	public void willRetryTask(final ApiError error, final Realm realm) { }
	
	/**
	 * The back-off grows with the square of the retry count. With a 1000 ms timeout, retry 1 waits
	 * 1 s, retry 2 waits 4 s and retry 3 waits 9 s. A count of 0 gives a cut-off of now. The same
	 * Date instance is changed and returned on every call.
	 */
	public Date getRetryCutOff(int retryCount) {
		if (retryCutOffDate == null) {
			retryCutOffDate = new Date();
		}
		final long timeoutFactor = (long)Math.pow(retryCount, 2);
		retryCutOffDate.setTime(System.currentTimeMillis() + timeoutFactor *  manager.getTimeoutMillis());
		return retryCutOffDate;
	}
	
	
	public RUser getUser(Realm realm) throws OneTapKitException {
		return (RUser) realm.where(RUser.class)
				.equalTo("id", userId)
				.findFirst();
	}
	
	public void invalidateUser(Realm realm) {
		try {
			final RUser user = getUser(realm);
			if (user != null) {
				user.setInvalid(true);
			}
		} catch (OneTapKitException ex) {
			ErrorReporter.report(ex, "Got invalid token but user no longer exists");
		}
	}
	
	
	/**
	 * Writes jsonString to cacheDir/<name>.tmp, with the first occurrence of the source file's
	 * path replaced by the Base64 text of that file's contents. Streaming the file this way means
	 * it is never held in memory as one string.
	 */
	public static File writeJsonWithBase64DataToFile(final File sourceFile, final File cacheDir, final String jsonString) throws Throwable {
		if (!sourceFile.exists()) {
			throw new IllegalArgumentException("Source does not exist");
		}
		
		final File tempFile = new File(cacheDir, sourceFile.getName() + ".tmp");
		InputStream input = null;
		OutputStream output = null;
		
		// JSON escapes "/" as "\/", so /data/a.jpg must be looked up as \/data\/a.jpg.
		final String sourcePath = sourceFile.getCanonicalPath().replace("/", "\\/");
		final int sourceStart = jsonString.indexOf(sourcePath);
		
		// A path that is missing, or that sits at index 0, is rejected.
		if (sourceStart <= 0) {
			throw new IllegalArgumentException(String.format("The path placeholder %s cannot be found in: %s", sourcePath, jsonString));
		}
		
		try {
			final byte[] beforeSourceBytes = jsonString.substring(0, sourceStart).getBytes("UTF-8");
			final byte[] afterSourceBytes = jsonString.substring(sourceStart + sourcePath.length(), jsonString.length()).getBytes("UTF-8");
			
			input = new FileInputStream(sourceFile);
			
			// Opening without append truncates any leftover temp file from an earlier run.
			output = new FileOutputStream(tempFile);
			output.write(beforeSourceBytes);
			output.close();
			
			output = new FileOutputStream(tempFile, true);
			// NO_WRAP keeps line breaks out of the JSON string. NO_CLOSE lets the encoder be
			// closed, flushing its final partial group, without closing the file stream.
			final OutputStream encoded = new Base64OutputStream(output, Base64.NO_CLOSE | Base64.NO_WRAP | Base64.NO_PADDING);
			
			// Transfer bytes from in to out
			byte[] buf = new byte[8192];
			int len;
			while ((len = input.read(buf)) != -1) {
				encoded.write(buf, 0, len);
			}
			
			// The encoder must be closed before the file stream, or the last encoded bytes are
			// lost.
			encoded.close();
			output.close();
			
			output = new FileOutputStream(tempFile, true);
			output.write(afterSourceBytes);
			output.close();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			if (output != null) {
				try {
					output.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return tempFile;
	}

	public void postError(final ApiError error) {
		// This is a one-element array so the completion callback can send a replacement error if
		// onApiError throws.
		final ApiError[] innerError = new ApiError[]{error};
		
		post(() -> {
			final RTask task = getTask(manager.getRealm());
			
			// Task no longer exists?
			if (task == null) {
				return;
			}
			
			final Realm realm = Realm.getDefaultInstance();
			
			// Should retry?
			if (shouldRetryTask(error, task)) {
				// Handlers roll back first. Only after that transaction commits are the retry
				// count, the not-before date and the NEW state written.
				realm.executeTransactionAsync((transactionRealm) -> {
					
					// Notify the about the retry so it can clean up if needed.
					willRetryTask(error, transactionRealm);
					
				}, () -> {
					final Realm workerRealm = Realm.getInstance(manager.realmConfiguration());
					workerRealm.executeTransaction(workerRealmTransaction -> {
						
						// Fetch task once more
						final RTask retryTask = getTask(workerRealmTransaction);
						
						// Task no longer exists?
						if (retryTask == null) {
							return;
						}
						
						// The count is incremented before the cut-off is computed, so the first
						// retry already waits one full timeout.
						retryTask.setRetryCount(retryTask.getRetryCount() + 1);
						retryTask.setDoNotRunBefore(getRetryCutOff(retryTask.getRetryCount()));
						// Flip the state back to New
						retryTask.setState(RTask.State.NEW);
					});
					
					workerRealm.close();
					realm.close();
				});
			} else {
				realm.executeTransactionAsync((transactionRealm) -> {
					// An invalid token marks the user invalid in the same transaction as
					// onApiError.
					if ("TOKEN_INVALID".equals(error.getKey())) {
						invalidateUser(transactionRealm);
					}
					
					// Notify the handler about the error.
					try {
						onApiError(error, transactionRealm);
					} catch (Throwable throwable) {
						ErrorReporter.report(error, "Could not handle error");
						innerError[0] = new ApiError("Failed to handle onError", throwable);
					}
				}, () -> {
					// This runs only after the transaction commits. It stores either the original
					// error or the handler failure.
					postErrorToTask(innerError[0]);
					realm.close();
				});
			}
		});
	}

	
	/**
	 * The wrapper names the handler class and copies type, key, body and status code, so the
	 * stored error keeps what the original carried.
	 */
	private void postErrorToTask(ApiError error) {
		post(() -> {
			// (Re)open realm
			final Realm realm = Realm.getInstance(manager.realmConfiguration());
			
			realm.executeTransaction(transactionRealm -> {
				final RTask task = getTask(transactionRealm);
				
				// Task no longer exists?
				if (task == null) {
					ErrorReporter.report(error, "Failed to perform task but we can no longer find it");
					return;
				}
				
				final ApiError log = new ApiError("Task: " + task.getHandlerClassName(), error);
				log.setType(error.getType());
				log.setKey(error.getKey());
				log.setBody(error.getBody());
				log.setStatusCode(error.getStatusCode());
				
				ErrorReporter.report(log, String.format("Failed to perform task: %s", task));
				
				task.setApiError(log);
			});
			
			realm.close();
		});
	}
	

	/**
	 * If we are checking for the task here, the live object may not be available to us due to timings
	 * we need to handle this case and still make the code work.
	 *
	 * @param realm
	 * @return the {@link RTask}
	 */
	public RTask getTask(final Realm realm) {
		return getTask(realm, true);
	}
	
	/**
	 * Get the latest {@link RTask} entry fronm Realm.
	 * As this function is called from the background thread, lets take some precautions. The task may
	 * be to fast for the realm to receive the event as the RTask.class item may not yet be persisted.
	 *
	 * @param realm     The current {@link Realm} instance
	 * @param includeChangeListener If we have no task for some reason, wait up to 200ms for changes and look it up again
	 * @return the {@link RTask} instance or null
	 */
	public RTask getTask(final Realm realm, final boolean includeChangeListener) {
		// Load the task:
		final RTask task = realm.where(RTask.class)
				.equalTo("uuid", uuid)
				.findFirst();
		
		// If the task is not visible yet and this thread may wait, this blocks for up to 200 ms
		// waiting for this Realm to change, then looks once more without waiting.
		if (task == null) {
			ErrorReporter.log("Can't find task for uuid: %s. Waiting", uuid);
			
			if (includeChangeListener && Looper.myLooper() == null && !realm.isInTransaction()) {
				final Timer timer = new Timer();
				final TimerTask timerTask = new TimerTask() {
					@Override
					public void run() {
						// This makes waitForChange return false, which ends the wait.
						realm.stopWaitForChange();
					}
				};
				
				// Stop waiting after 200 ms
				timer.schedule(timerTask, 200);
				
				// Wait for refresh
				if (realm.waitForChange()) {
					timer.cancel();
					final RTask retryTask = getTask(realm, false);
					if (retryTask == null) {
						ErrorReporter.log("Task still missing after changes have been processed");
					}
					return retryTask;
				} else {
					timer.cancel();
					ErrorReporter.log("No changes received before the timer timed out");
				}
			}
		}
		return task;
	}
	
	
	/**
	 * Mark the task as successful and store its result
	 */
	public void postSuccess() {
		// If the task is gone, nothing is written. A null result still marks the task SUCCESS.
		post(() -> {
			final Realm realm = manager.getRealm();
			
			realm.executeTransaction(transactionRealm -> {
				final RTask task = getTask(transactionRealm);
				
				// Task no longer exists?
				if (task == null) {
					return;
				}
				
				// Is there actually a result?
				if (AbstractHandler.this.result != null) {
					result.apply(task);
				}
				// Flip the state to SUCCESS
				task.setState(RTask.State.SUCCESS);
			});
		});
	}


	/**
	 * The data is converted to a string when the result is built. The converter's class name is
	 * stored next to it so the string can be read back later.
	 */
	public static class TaskResult<R> {
		public String result;
		public final Converter<? super R> provider;

		public TaskResult(final R data, Class<? extends Converter<? super R>> modelClass) throws Exception {
			// The converter class needs a public no-argument constructor.
			this.provider = modelClass.newInstance();
			this.result = provider.convert(data);
		}

		public void apply(RTask task) {
			// Write task result to task
			task.setResultSource(this.result);
			// Write the provider classname to the task
			task.setResultProviderClassName(provider.getClass().getName());
		}
	}

}
