package io.onetap.kit.realm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.realm.ReceiptMigration;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.internal.RealmObjectProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Receipts stored through the project's mediator and proxies in the Realm stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptRealmTest {

	private RealmConfiguration configuration;
	private Realm realm;

	@Before
	public void openRealm() {
		Realm.init(RuntimeEnvironment.getApplication());
		// The same modules, version and migration as RealmHolder's configuration.
		configuration = new RealmConfiguration.Builder()
				.name("receipt-test")
				.modules(new SharedModule(), new ReceiptApplicationModule())
				.schemaVersion(38)
				.migration(new ReceiptMigration())
				.build();
		realm = Realm.getInstance(configuration);
	}

	@After
	public void deleteRealm() {
		realm.close();
		Realm.deleteRealm(configuration);
	}

	@Test
	public void receiptWithFileTagsAndUploadStatusLivesInTheRealm() {
		RReceipt receipt = new RReceipt();
		receipt.setUuid("receipt-1");
		receipt.setVendor_name("Corner Shop");
		RFile file = new RFile();
		file.setUrl(Uri.parse("file:///receipt-1.jpg"));
		receipt.setFile(file);
		RTag tag = new RTag();
		tag.setId(7L);
		tag.setName("travel");
		receipt.setTags(new RealmList<>());
		receipt.getTags().add(tag);
		RUploadStatus uploadStatus = new RUploadStatus();
		uploadStatus.setUuid("upload-1");
		uploadStatus.setInternal_status("UPLOADING");
		receipt.setUploadStatus(uploadStatus);

		realm.executeTransaction(r -> r.copyToRealm(receipt));

		RReceipt stored = realm.where(RReceipt.class)
				.equalTo("uploadStatus.internal_status", "UPLOADING")
				.findFirst();
		assertTrue(stored instanceof RealmObjectProxy);
		assertEquals("Corner Shop", stored.getVendor_name());
		assertEquals("file:///receipt-1.jpg", String.valueOf(stored.getFile().getUrl()));
		assertEquals("travel", stored.getTags().get(0).getName());

		realm.executeTransaction(r -> stored.setVendor_name("Market Stall"));
		assertEquals("Market Stall", realm.where(RReceipt.class).equalTo("uuid", "receipt-1").findFirst()
				.getVendor_name());
		// The object handed in stays unmanaged: the change went to the row only.
		assertEquals("Corner Shop", receipt.getVendor_name());

		realm.executeTransaction(r -> stored.deleteFromRealm());
		assertNull(realm.where(RReceipt.class).equalTo("uuid", "receipt-1").findFirst());
		assertNotNull(realm.where(RTag.class).equalTo("id", 7L).findFirst());
	}
}
