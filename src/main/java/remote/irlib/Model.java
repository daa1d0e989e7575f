package remote.irlib;

/**
 * One row of the model table. keySquency (sic, as the column m_key_squency) picks how an AC
 * state maps to a line of the model's code file.
 */
public class Model {
	public int id;
	public int deviceId;
	public String code;
	public String formatId;
	public int keySquency;
	public String keyFile;
	public String label;
	public String searchString;
}
