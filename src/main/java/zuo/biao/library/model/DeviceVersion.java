/*
 * Holds version strings for a device. getRomVersionArray splits firmwareVersion with
 * VersionUtil.splitRomVersion on each call, so its result follows the latest setFirmwareVersion.
 */
package zuo.biao.library.model;

import zuo.biao.library.util.VersionUtil;

public class DeviceVersion {

	private String romVersion;//Rom版本	
	private String mcuVersion;//Mcu版本
	private String hdVersion;//Hd版本 	
	private String firmwareVersion;//固件版本

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

    public String[] getRomVersionArray() {
		return VersionUtil.splitRomVersion(firmwareVersion);
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

}
