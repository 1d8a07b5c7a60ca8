/*
 * Carries the description of one generated method: its name, the main input and output both as
 * names and as bean class names, separate class names for the big-object variants, string flags
 * for list and big-object input and output, and declared variables for the default input and for
 * the data service input, output and page info. It holds no logic; every field starts null and
 * changes only through its setter.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

/**
 * 方法服务对象
 *
 */
public class OsrvArrangeMethod {

    /** 名称 **/
    private String methodName;
    
    /** 入参是否是列表标示 **/
    private String inputListFlag;
    
    /** 入参是否是大对象标示 **/
    private String inputBigFlag;
    
    /** 主输入对象 **/
    private String input;

    /** 主输入对象名称 **/
    private String mainInput;

    /** 主输入对象 JAVA Bean类名 **/
    private String mainInputClass;

    /** 主输入大对象 JAVA Bean类名 **/
    private String mainBigInputClass;

    /** 主输出对象 JAVA Bean类名 **/
    private String mainOutputClass;

    /** 主输出大对象 JAVA Bean类名 **/
    private String mainBigOutputClass;

    /** 出参是否是列表标示 **/
    private String outputListFlag;
    
    /** 出参是否是大对象标示 **/
    private String outputBigFlag;
    
    /** 主输出对象 **/
    private String output;

    /** 主输出对象名称 **/
    private String mainOutput;

    /** 默认输入变量 **/
    private OsrvArrangeDeclareVar defaultInput;

    /** 数据服务输入变量 **/
    private OsrvArrangeDeclareVar dataServiceInput;

    /** 数据服务输出变量 **/
    private OsrvArrangeDeclareVar dataServiceOutput;

    /** 数据服务分页信息变量 **/
    private OsrvArrangeDeclareVar dataServicePageInfo;

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	/**
	 * The list flag is a String, not a boolean, so callers compare it against whatever codes they
	 * set; null means it was never set.
	 */
	public String getInputListFlag() {
		return inputListFlag;
	}

	public void setInputListFlag(String inputListFlag) {
		this.inputListFlag = inputListFlag;
	}
	
	public String getInputBigFlag() {
		return inputBigFlag;
	}

	public void setInputBigFlag(String inputBigFlag) {
		this.inputBigFlag = inputBigFlag;
	}

	/**
	 * input and mainInput are separate fields, and setting one leaves the other unchanged; the
	 * same holds for output and mainOutput.
	 */
	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public String getOutputListFlag() {
		return outputListFlag;
	}

	public void setOutputListFlag(String outputListFlag) {
		this.outputListFlag = outputListFlag;
	}
	
	public String getOutputBigFlag() {
		return outputBigFlag;
	}

	public void setOutputBigFlag(String outputBigFlag) {
		this.outputBigFlag = outputBigFlag;
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}

	public String getMainInput() {
		return mainInput;
	}

	public void setMainInput(String mainInput) {
		this.mainInput = mainInput;
	}

	/**
	 * Returns the stored OsrvArrangeDeclareVar itself, so changes made through it are seen by
	 * every holder; OsrvArrangeDeclareVar.clone gives a separate instance.
	 */
	public OsrvArrangeDeclareVar getDefaultInput() {
		return defaultInput;
	}

	public void setDefaultInput(OsrvArrangeDeclareVar defaultInput) {
		this.defaultInput = defaultInput;
	}

    /**
     * The three data service variables are independent of defaultInput and of each other, and any
     * of them may be null.
     */
    public OsrvArrangeDeclareVar getDataServiceInput() {
        return dataServiceInput;
    }

    public void setDataServiceInput(OsrvArrangeDeclareVar dataServiceInput) {
        this.dataServiceInput = dataServiceInput;
    }

    public OsrvArrangeDeclareVar getDataServiceOutput() {
        return dataServiceOutput;
    }

    public void setDataServiceOutput(OsrvArrangeDeclareVar dataServiceOutput) {
        this.dataServiceOutput = dataServiceOutput;
    }

    public OsrvArrangeDeclareVar getDataServicePageInfo() {
        return dataServicePageInfo;
    }

    public void setDataServicePageInfo(OsrvArrangeDeclareVar dataServicePageInfo) {
        this.dataServicePageInfo = dataServicePageInfo;
    }

	public String getMainOutput() {
		return mainOutput;
	}

	public void setMainOutput(String mainOutput) {
		this.mainOutput = mainOutput;
	}

	/**
	 * mainInputClass and mainBigInputClass are stored separately and neither setter fills the
	 * other; the output class names work the same way.
	 */
	public String getMainInputClass() {
		return mainInputClass;
	}

	public void setMainInputClass(String mainInputClass) {
		this.mainInputClass = mainInputClass;
	}

	public String getMainOutputClass() {
		return mainOutputClass;
	}

	public void setMainOutputClass(String mainOutputClass) {
		this.mainOutputClass = mainOutputClass;
	}

	public String getMainBigInputClass() {
		return mainBigInputClass;
	}

	public void setMainBigInputClass(String mainBigInputClass) {
		this.mainBigInputClass = mainBigInputClass;
	}

	public String getMainBigOutputClass() {
		return mainBigOutputClass;
	}

	public void setMainBigOutputClass(String mainBigOutputClass) {
		this.mainBigOutputClass = mainBigOutputClass;
	}
}
