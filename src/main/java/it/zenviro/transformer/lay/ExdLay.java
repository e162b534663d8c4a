package it.zenviro.transformer.lay;

/**
 * Layout attributes of an EXD dialog.
 */
public enum ExdLay {
	HEIGHT("Height"), WIDTH("Width"), POSITION("Position"), SHOW_BTNS("ShowBtns");

	private final String attrName;

	ExdLay(String attrName) {
		this.attrName = attrName;
	}

	public String getAttrName() {
		return attrName;
	}
}
