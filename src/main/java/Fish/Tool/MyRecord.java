package Fish.Tool;

import com.solnerio.bigfish2.MyActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A record store kept in the app's files: open starts a new record, addInt appends to it, save
 * writes it under a name and read gives back what was saved.
 */
public class MyRecord {
	private static MyRecord instance;
	private ByteArrayOutputStream bytes;
	private DataOutputStream out;

	public static synchronized MyRecord getInstance() {
		if (instance == null) {
			instance = new MyRecord();
		}
		return instance;
	}

	public void open(String name) {
		bytes = new ByteArrayOutputStream();
		out = new DataOutputStream(bytes);
	}

	/** null while nothing is saved under the name. */
	public byte[] read(String name) {
		try {
			return Files.readAllBytes(file(name).toPath());
		} catch (IOException e) {
			return null;
		}
	}

	public void addInt(int value) {
		try {
			out.writeInt(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void save(String name) {
		try (FileOutputStream fos = new FileOutputStream(file(name))) {
			fos.write(bytes.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void close() {
		bytes = null;
		out = null;
	}

	private File file(String name) {
		return new File(MyActivity.am.getFilesDir(), name);
	}
}
