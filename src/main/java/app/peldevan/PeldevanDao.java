package app.peldevan;

import app.database.BaseDao;

import app.model2.Peldevan;

/**
 * Declares no queries of its own. PeldevanDaoImpl overrides insert, delete and update, which this
 * interface gets from BaseDao.
 */
public interface PeldevanDao extends BaseDao<Peldevan> {
}
