package io.onetap.kit.realm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import app.realm.ReceiptMigration;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmSchema;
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

	@Test
	public void migrationBringsAnOlderSchemaToTheLastVersion() {
		RealmConfiguration older = new RealmConfiguration.Builder().name("receipt-test-v36").schemaVersion(36).build();
		DynamicRealm dynamicRealm = DynamicRealm.getInstance(older);
		DynamicRealmObject[] receipts = new DynamicRealmObject[1];
		try {
			dynamicRealm.executeTransaction(r -> {
				r.getSchema().create("RReceipt").addField("uuid", String.class);
				receipts[0] = r.createObject("RReceipt");
				receipts[0].setString("uuid", "old-receipt");
				new ReceiptMigration().migrate(r, 36, 38);
			});

			RealmSchema schema = dynamicRealm.getSchema();
			assertTrue(schema.contains("RSuggestedTagName"));
			assertTrue(schema.get("RExtractionWarning").hasField("description"));
			assertTrue(schema.get("RReceipt").hasField("context_extract_warnings"));
			assertEquals("old-receipt", receipts[0].getString("uuid"));

			// A configured version that no step reaches is refused.
			try {
				dynamicRealm.executeTransaction(r -> new ReceiptMigration().migrate(r, 38, 39));
				fail();
			} catch (IllegalStateException expected) {
				assertTrue(expected.getMessage().contains("v38 to v39"));
			}
		} finally {
			dynamicRealm.close();
			Realm.deleteRealm(older);
		}
	}
}
