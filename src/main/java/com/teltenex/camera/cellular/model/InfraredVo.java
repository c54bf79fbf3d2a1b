/*
 * Holds an infrared status string and an Integer power level, both null until set. Unboxing
 * getIrPower before setIrPower runs throws.
 */
package com.teltenex.camera.cellular.model;

public class InfraredVo {
    private String irStatus;
    private Integer irPower;

    public InfraredVo() {
    }

    public Integer getIrPower() {
        return irPower;
    }

    public String getIrStatus() {
        return irStatus;
    }

    public void setIrPower(Integer irPower) {
        this.irPower = irPower;
    }

    public void setIrStatus(String irStatus) {
        this.irStatus = irStatus;
    }
}
