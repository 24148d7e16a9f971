package com.minonix.appcommon.task;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Wraps WifiManager and caches connectionInfo. Getters read the cache, which only the constructor
 * and connect() refresh and disconnectWifi clears.
 */
public class WifiController {
	private static final String 		TAG = "WifiController";
	private WifiInfo 					connectionInfo;						/**< Wifi连接的信息 */
	private List<ScanResult> 			scanResults;						/**< Wifi扫描的结果 */
	private List<WifiConfiguration> 	configurations;						/**< 配置的列表 */
	private WifiManager 				wifiManager;						/**< wifi的控制类 */
	WifiManager.WifiLock 				wifiLock;							/**< wifi锁套件 */

	/** 
	 * 
	 * @brief Wifi的构造函数，创建一个Wifi控制器 
	 * 
	 * @param [in] context : 上下文环境
	 * 
	 * @note 只要对象执行了此函数，就执行了以下操作
	 *        - 获取WifiManager
	 *        - 若Wifi是激活的，那么获取Wifi连接信息
	 * 
	 */
	public WifiController(Context context) {
		// 获取wifi服务
		wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// 判断wifi是否开启
		if (wifiManager.isWifiEnabled()) {
			// Fetched only when Wi-Fi is on at construction; otherwise it stays null until
			// connect() is called.
			connectionInfo = wifiManager.getConnectionInfo();
		}
	}
	
	/**
	 * 
	 * @brief 打开Wifi网卡 
	 * @if Wifi网卡没有工作，那么打开Wifi网卡
	 */
	public void openNetCard() {
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
	}

	/**
	 * 
	 * @brief 关闭网卡
	 * 
	 * @if Wifi网卡正在工作，那么关闭网卡
	 * 
	 */
	public void closeNetCard() {
		if (wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(false);
		}
	}
	
	/** 
	 * 
	 * @brief 检测Wifi网卡是否打开
	 * 
	 * @return 返回true表示已打开，返回false表示未打开
	 */
	public boolean isWifiEnabled() {
		return wifiManager.isWifiEnabled();
	}
	
	/**
	 * 
	 * @brief 检测网卡状态 
	 * 
	 * @return 返回对应的Wifi状态，具体状态{@link android.net.wifi.WifiManager}
	 * 
	 */
	public int checkNetCardState() {
		return wifiManager.getWifiState();
	}
	
	/**
	 * 
	 * @brief 开始扫描Wifi
	 * 
	 */
	public void startScan() {
		wifiManager.startScan();
	}

	/**
	 * 
	 * @brief 关闭Wifi热点
	 * 
	 */
	public boolean closeWifiAp() {
		boolean result = false;
		if (isWifiApEnabled()) {
			try {
				// Hotspot methods are not public WifiManager API and are reached by reflection;
				// any failure is caught and reported as false.
				Method method = wifiManager.getClass().getMethod(
						"getWifiApConfiguration");
				method.setAccessible(true);
				WifiConfiguration config = (WifiConfiguration) method
						.invoke(wifiManager);

				Method method2 = wifiManager.getClass().getMethod(
						"setWifiApEnabled", WifiConfiguration.class,
						boolean.class);
				// Turning the hotspot off passes its current configuration back together with
				// false.
				result = (Boolean) method2.invoke(wifiManager, config, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * 
	 * @brief 判断AP是否开启 
	 * 
	 */
	public boolean isWifiApEnabled() {
		boolean enabled = false;
		try {
			Method method = wifiManager.getClass().getMethod("isWifiApEnabled");
			method.setAccessible(true);
			// Any reflection failure leaves enabled false.
			enabled = (Boolean) method.invoke(wifiManager);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return enabled;
	}

	/**
	 * 
	 * @brief 获取扫描到的Wifi列表 
	 * 
	 */
	public List<ScanResult> getWifiList() {
		scanResults = wifiManager.getScanResults();
		return scanResults;
	}

	/**
	 * 
	 * @brief 计算Wifi信号强度级别  
	 * 
	 */
	public int calculateSignalLevel(int rssi, int numLevels) {
		return WifiManager.calculateSignalLevel(rssi, numLevels);
	}

	/**
	 * 
	 * @brief 刷新当前Wifi连接的信息
	 * 
	 */
	public void connect() {
		connectionInfo = wifiManager.getConnectionInfo();
	}

	/**
	 * 
	 * @brief 获取当前Wifi连接的信息
	 * @return 返回Wifi信息的实例
	 * @see WifiInfo 
	 * 
	 */
	public WifiInfo getCurrWifiInfo() {
		return connectionInfo;
	}

	/**
	 * 
	 * @brief 注销当前wifi网络
	 *  
	 */
	public void disconnectWifi() {
		// The id comes from the cached info and nothing is disabled when it is null, so call
		// connect() first for a current value.
		int netWorkId = getNetworkId();
		if (connectionInfo != null) {
			wifiManager.disableNetwork(netWorkId);
		}
		wifiManager.disconnect();
		// Cleared so the getters report no connection until connect() runs again.
		connectionInfo = null;
	}

	public void checkNetWorkState() {
		WifiInfo info = connectionInfo;
	}

	/**
	 * 
	 * @brief 获取当前连接的Wifi ID 
	 * @return 返回当前连接Wifi的ID,如果未连接返回0
	 * 
	 */
	public int getNetworkId() {
		if (connectionInfo == null) {
			return 0;
		} else {
			return connectionInfo.getNetworkId();
		}
	}

	/**
	 * 
	 * @brief 获取当前连接的IP地址 
	 *  
	 * @return 返回当前连接Wifi的IP地址,如果没有连接返回0
	 */
	public int getIPAddress() {
		if (connectionInfo == null)
			return 0;
		else
			return connectionInfo.getIpAddress();
	}

	/**
	 * 
	 * @brief 获取Wifi锁
	 *  
	 */
	public void acquireWifiLock() {
		// creatWifiLock must run first; wifiLock is null until then.
		wifiLock.acquire();
	}

	/**
	 * 
	 * @brief 释放Wifi锁 
	 */
	public void releaseWifiLock() {
		// Guarded because releasing a lock that is not held throws.
		if (wifiLock.isHeld()) {
			wifiLock.release();
		}
	}

	/**
	 * 
	 * @brief 创建wifi锁
	 *  
	 */
	public void creatWifiLock() {
		wifiLock = wifiManager.createWifiLock("Test");
	}

	/**
	 * 
	 * @brief 获取配置过的未连接的Wifi的列表
	 *  
	 */
	public List<WifiConfiguration> getConfiguration() {
		configurations = wifiManager.getConfiguredNetworks();
		return configurations;
	}

	/**
	 * 
	 * @brief 使指定的配置好的网络连接
	 * @param [in] index : 配置过的网络表中的位置 
	 */
	public void connectConfiguration(int index) {
		configurations = wifiManager.getConfiguredNetworks();
		// 索引超出配置好的网络范围时返回
		if (configurations == null || index >= configurations.size()) {
			return;
		}
		// 连接配置好的指定ID的网络
		enableNetwork(configurations.get(index).networkId);
	}

	/**
	 * 
	 * @brief 根据ID连接指定的网络 
	 * 
	 * @param[in] netId : Wifi网络的ID
	 * 
	 */
	public void enableNetwork(int netId) {
		wifiManager.enableNetwork(netId, true);
	}

	/**
	 * 
	 * @brief 获取当前Wifi连接的MAC地址 
	 * @return 返回当前Wifi连接的MAC地址,如果未连接Wifi，返回"NULL"
	 * 
	 */
	public String getMacAddress() {
		return (connectionInfo == null) ? "NULL" : connectionInfo
				.getMacAddress();
	}

	/**
	 * 
	 * @brief 获取当前连接Wifi的名称 
	 * @return 返回当前Wifi的名称，如果未连接Wifi返回null 
	 * 
	 */
	public String getSSID() {
        if (connectionInfo == null) {
            return null;
        }
        
        String ssid = connectionInfo.getSSID();
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }
        // "0" and "0x" are treated like an empty SSID. Every double quote is removed, e.g.
        // "\"Home\"" becomes Home.
        if(ssid.equals("0") || ssid.equals("0x")) {
            return null;
        }
        
        return ssid.replaceAll("\"", "");
	}
	
	/**
	 * 
	 * @brief 获取当前连接Wifi的BSSID 
	 *             
	 * @return 返回当前连接的Wifi BSSID， WIFI未连接返回NULL
	 * 
	 */
	public String getBSSID() {
		// Returns the text "NULL", not null, when there is no cached connection; getSSID returns
		// null instead.
		return (connectionInfo == null) ? "NULL" : (connectionInfo.getBSSID());

	}

	/**
	 * 
	 * @brief 获取连接Wifi和信号信息 
	 *  
	 * @return 返回连接的Wifi和信号信息,如果未连接信息返回NULL
	 * 
	 */
	public String getWifiInfo() {
		return connectionInfo == null ? "NULL" : (connectionInfo.toString());
	}

	/**
	 * 
	 * @brief 添加指定的网络
	 *  
	 * @param [in] wcg : 指定网络的配置文件 
	 * @return 添加成功返回true,否则返回FALSE
	 * 
	 */
	public boolean addNetwork(WifiConfiguration wcg) {
		// enableNetwork with true also disables every other configured network.
		int wcgID = wifiManager.addNetwork(wcg);
		return wifiManager.enableNetwork(wcgID, true);
	}

	/**
	 * 
	 * @brief 添加指定ID的网络  
	 * 
	 * @param [in] netId : 指定网络的ID 
	 * @return 添加成功返回true,否则返回false
	 * 
	 */
	public boolean addNetwork(int netId) {
		return wifiManager.enableNetwork(netId, true);
	}

	/**
	 * 
	 * @brief 添加网络，此方法必须在有配置过的条件下
	 *  
	 * @param [in] SSID : 指定网络的名称 
	 * @return 添加成功返回true,否则返回false
	 * 
	 */
	public boolean addNetwork(String SSID) {
	    if(TextUtils.isEmpty(SSID)){
	        return false;
	    }
	    
		// Returns 0 when no configured network matches; that 0 is only passed to
		// enableNetwork when network 0 really has this SSID.
		int netId = getLastConfigWifiId(SSID);
		if (netId == 0 && !isConfiguredNetwork(netId, SSID)) {
			return false;
		}
		return wifiManager.enableNetwork(netId, true);
	}

	private boolean isConfiguredNetwork(int netId, String SSID) {
		List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
		if (configuredNetworks != null) {
			for (WifiConfiguration config : configuredNetworks) {
				if (config.networkId == netId && SSID.equals(config.SSID))
					return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * @brief 获取上一次配置的Wifi的ID
	 *  
	 * @param [in] SSID : ssid名字 
	 * @return 返回已配置过的网络ID,没有找到ID时返回0
	 * 
	 */
	public int getLastConfigWifiId(String SSID) {
		try {
			List<WifiConfiguration> configuredNetworks = wifiManager
					.getConfiguredNetworks();
			// getConfiguredNetworks can return null while Wi-Fi is off; the resulting exception is
			// caught and 0 is returned. SSID must match the stored form exactly, which is usually
			// wrapped in double quotes.
			for (WifiConfiguration config : configuredNetworks) {
				if (SSID.equals(config.SSID))
					return config.networkId;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
