package app.config;

import android.content.Context;

import app.ads.util.AppUtils;
import app.ads.AdUnitIds;
import app.common.RemoteConfig;

import com.alibaba.fastjson.JSON;
import com.calvofen.config.RequestClient;

public class RemoteConfigListener implements RequestClient.Callback {
  public final Context context;

  public RemoteConfigListener(Context context) {
    this.context = context;
  }

  @Override
  public void onSuccess(String response) {
    try {
      // The raw response is saved only once it parses, so a broken body keeps the saved copy.
      RemoteConfig config = JSON.parseObject(response, RemoteConfig.class);
      AppUtils.writeConfigFile(context, "config.dat", response);
      RemoteConfig.getInstance().update(config);
      // Ad unit ids are rebuilt only after the shared config has been updated. Any exception is
      // printed and dropped.
      AdUnitIds.init();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(int code, String msg) {
  }
}
