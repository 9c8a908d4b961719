package app.evaluation;

import java.util.List;

import app.database.BaseDao;
import app.model2.Evaluation;
import app.model.SubAndCount;

/**
 * BaseDao bound to Evaluation, plus the two blocking reads that reports and backup call.
 */
public interface EvaluationDao extends BaseDao<Evaluation> {

    List<Evaluation> findByStdDivSemYear(byte std, byte div, byte sem, byte year);

    List<Evaluation> findAll();

    /** FE/SE entries of a class and semester: the students with an entry, per subject code. */
    List<SubAndCount> queryFeSeProgress(byte std, byte div, byte sem, byte year);
}
