/*
 * FunBuilder fills each constant's {n} slots by position. For example, EXEC_A_FUNCTION with X
 * gives "F(FBK;EXEC;FUN) P(X)".
 */
package com.telbetix.fun;

/**
 * The fixed FUN texts, as MessageFormat patterns.
 */
public enum FunHelper {
	EXEC_A_FUNCTION("F(FBK;EXEC;FUN) P({0})"),
	IMAGE_FILE_URL("F(TRE;IMG;URL) 1({0};{1};{2}) P(IMG001({3}) IMG002({4}) IMG003({5}) IMGSTD({6}))"),
	FIND_FILE("F(TRE;FILE;FIND) 1({0};{1};{2})"),
	EXISTS_OBJECT("F(TRE;OBJ;EXISTS) 1({0})"),
	KILL_EMULATOR("F(EMU;EMU;KILL) P(STACK({0}) BUFFER({1}))");

	private final String fun;

	private FunHelper(String fun) {
		this.fun = fun;
	}

	public String getFun() {
		return fun;
	}
}
