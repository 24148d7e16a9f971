/*
 * Maps TTSContent objects to a two-column SQLite table through greenDAO's AbstractDao, keyed by a
 * nullable Long id. createTable and dropTable manage the schema. The Properties indexes match the
 * column order that bindValues and both readEntity methods rely on, and updateKeyAfterInsert
 * copies the generated row id back into the entity. Two extra helpers remove rows by their text or
 * trim the table once it holds 500 entries.
 */
package com.minonix.rtoyapp.collection.model.historydao.tts;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.minonix.rtoyapp.collection.model.historydao.DaoSession;
import com.minonix.rtoyapp.tts.bean.TTSContent;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

public class TTSContentDao extends AbstractDao<TTSContent, Long> {
    public static final String TABLENAME = "TTSCONTENT";

    public TTSContentDao(DaoConfig config) {
        super(config);
    }

    public TTSContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so the statement does nothing when the table is already
        // there instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "TTSCONTENT" +
                   "(\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                   "\"CONTENT\" TEXT NOT NULL);"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TTSCONTENT\"";
        db.execSQL(sql);
    }

    public static class Properties {
        /**
         * Indexes 0 and 1 must match the cursor offsets used in readKey and readEntity, and the
         * bind positions in bindValues minus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }


    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TTSContent entity) {
        stmt.clearBindings();
 
        // A null id is left unbound after clearBindings, so _id receives NULL and SQLite picks the
        // next row id, which updateKeyAfterInsert then stores in the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getContent());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the same reader work when these columns start part-way through a wider
        // cursor row; at offset 3 the id is column 3 and the content is column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public TTSContent readEntity(Cursor cursor, int offset) {
        TTSContent entity = new TTSContent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1) // content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TTSContent entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TTSContent entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TTSContent entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * 根据内容删除数据库
     * @param content
     */
    public void deleteByContent(String content){
    	SQLiteDatabase db = getDatabase();
    	if(db!=null){
    		// Removes every row whose text equals content exactly; SQLite matches the column name
    		// without regard to case, and nothing happens when the DAO has no database.
    		db.delete(TABLENAME, "content=?", new String[]{content});
    	}
    }
    
	/**
	 * 条目达到上限时删除第一条数据
	 */
	public void deleteLast(){
		// Loads the whole table just to count it; at 500 or more rows it deletes only the first
		// entity of the loaded list, so 520 rows become 519 per call.
		List<TTSContent> list = loadAll();
		if(list!=null && !list.isEmpty()){
			//控制最大条目
			if(list.size()>=500){
				delete(list.get(0));
			}
		}
	}

}
