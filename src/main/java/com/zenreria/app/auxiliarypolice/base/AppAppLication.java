package com.zenreria.app.auxiliarypolice.base;

import android.annotation.SuppressLint;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import d.d.a.a.dao.DaoMaster;
import d.d.a.a.dao.DaoSession;
import app.helper.DatabaseHelper;
import app.helper.SpStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.greendao.database.Database;

@SuppressLint("Registered")
public class AppAppLication extends Application {

    public static AppAppLication appAppLication;

    public static DaoSession daoSession;

    public IWXAPI msgApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static instance is set before copyData and setGreenDao run, so getInstance returns
        // this object from then on. It is null until onCreate runs.
        appAppLication = this;
        // The copy comes before setGreenDao so the database file from assets is already in place
        // when the helper opens "auxiliary".
        copyData();
        setGreenDao();
        // The WeChat API is created only when SpStore.isFirst returns false. Otherwise msgApi
        // stays null unless setMsgApi is called.
        if (!SpStore.isFirst(this)) {
            initWeChat();
        }

    }

    private void setGreenDao() {
        DatabaseHelper helper = new DatabaseHelper(getApplicationContext(), "auxiliary", null);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();

    }

    private void copyData() {
        // An IOException, such as a missing asset, is logged and startup continues.
        try {
            copyDataBase("auxiliary");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 首次运行时把 assets 中的数据库复制到数据库目录
     */
    private void copyDataBase(String dbName) throws IOException {
        InputStream mInput = getAssets().open(dbName);
        File file = getDatabasePath(dbName);
        // The asset is copied only when no file exists yet, so an existing database is never
        // overwritten. Parent directories are created first because the database folder may not
        // exist on first launch. The copy is written beside it and renamed only once complete, so a
        // failed copy leaves no database behind.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            File part = new File(file.getPath() + ".part");
            OutputStream mOutput = new FileOutputStream(part);
            byte[] mBuffer = new byte[1024];
            int mLength;
            while ((mLength = mInput.read(mBuffer)) > 0) {
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();
            mOutput.close();
            part.renameTo(file);
        }
        mInput.close();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static AppAppLication getInstance() {
        return appAppLication;
    }


    private void initWeChat() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    public IWXAPI getWxApi() {
        return msgApi;
    }

    public void setMsgApi(IWXAPI msgApi) {
        this.msgApi = msgApi;
    }
}
